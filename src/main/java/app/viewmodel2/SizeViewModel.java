package app.viewmodel2;

import androidx.lifecycle.k0_2;

import com.ralrobex.expert.app.StringDecoder;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;

public class SizeViewModel extends ProgressViewModel {
    public final k0_2<Long> size = new k0_2<>(0L);
    public final void setSize(long newSize) {
        size.k(newSize);

        final String[] formatSizeSource = FormatUtils.getFormatSizeSource(newSize);
        String sizeValue = formatSizeSource[0];

        if (this.sizeValue == null) {
            this.sizeValue = new k0_2<>();
            this.sizeValue.k(StringDecoder.decode("",
                ""));
        }
        this.sizeValue.k(sizeValue);
        String sizeUnit = formatSizeSource[1];

        if (this.sizeUnit == null) {
            this.sizeUnit = new k0_2<>();
            this.sizeUnit.k(StringDecoder.decode("",
                ""));
        }
        this.sizeUnit.k(sizeUnit);

    }

    public k0_2<String> sizeValue;

    public k0_2<String> sizeUnit;
}
