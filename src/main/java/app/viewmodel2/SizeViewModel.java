package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.ralrobex.expert.app.StringDecoder;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;

public class SizeViewModel extends ProgressViewModel {
    public final MutableLiveData<Long> size = new MutableLiveData<>(0L);
    public final void setSize(long newSize) {
        size.setValue(newSize);

        final String[] formatSizeSource = FormatUtils.getFormatSizeSource(newSize);
        String sizeValue = formatSizeSource[0];

        if (this.sizeValue == null) {
            this.sizeValue = new MutableLiveData<>();
            this.sizeValue.setValue(StringDecoder.decode("",
                ""));
        }
        this.sizeValue.setValue(sizeValue);
        String sizeUnit = formatSizeSource[1];

        if (this.sizeUnit == null) {
            this.sizeUnit = new MutableLiveData<>();
            this.sizeUnit.setValue(StringDecoder.decode("",
                ""));
        }
        this.sizeUnit.setValue(sizeUnit);

    }

    public MutableLiveData<String> sizeValue;

    public MutableLiveData<String> sizeUnit;
}
