package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class ProgressViewModel extends ViewModel {

    public MutableLiveData<Integer> progress;
    public final void setProgress(int newProgress) {
        if (progress == null) {
            progress = new MutableLiveData<>();
            progress.setValue(0);
        }
        progress.setValue(newProgress);

        if (progress == null) {
            progress = new MutableLiveData<>();
            progress.setValue(0);
        }
       Integer currentProgress = progress.getValue();
    }

}
