package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

public class ScanStatusViewModel extends ProgressViewModel {
    public final MutableLiveData<Integer> percent = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();

}
