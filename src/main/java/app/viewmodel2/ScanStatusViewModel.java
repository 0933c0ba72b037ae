package app.viewmodel2;

import androidx.lifecycle.k0_2;

public class ScanStatusViewModel extends ProgressViewModel {
    public final k0_2<Integer> percent = new k0_2<>();
    public final k0_2<String> message = new k0_2<>();
    public final k0_2<Boolean> finished = new k0_2<>();

}
