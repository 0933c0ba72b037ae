package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

public class ProgressViewModel extends ViewModel {

    public k0_2<Integer> progress;
    public final void setProgress(int newProgress) {
        if (progress == null) {
            progress = new k0_2<>();
            progress.k(0);
        }
        progress.k(newProgress);

        if (progress == null) {
            progress = new k0_2<>();
            progress.k(0);
        }
       Integer currentProgress = progress.d();
    }

}
