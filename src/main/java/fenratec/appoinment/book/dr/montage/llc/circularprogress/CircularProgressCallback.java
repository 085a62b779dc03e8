/*
 * Lists what a circular progress indicator lets callers do: reset it, switch indeterminate mode,
 * and set the maximum and current progress.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

public interface CircularProgressCallback {
    void reset();

    void setIndeterminate(boolean indeterminate);

    void setMaxProgress(float maxProgress);

    void setProgress(float progress);
}
