package app.viewmodel2;

import com.ralrobex.expert.ultra.battlefield6.R;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class CategoryItem{
    @StringRes
    public final int titleRes;

    @DrawableRes
    public final int iconRes;

    public final int type;

    public long value;

    public boolean selected = true;

    public CategoryItem(int titleRes, int iconRes, int type, long value) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.type = type;
        this.value = value;
    }

    public static CategoryItem ofType(int type, long value) {
        switch (type) {
            case 32:
                return new CategoryItem(R.string.km,R.mipmap.b_,type,value);
            case 33:
                return new CategoryItem(R.string.ko,R.mipmap.bd,type,value);
            case 323:
                return new CategoryItem(R.string.kk,R.mipmap.b8,type,value);
            case 34:
                return new CategoryItem(R.string.kl,R.mipmap.b9,type,value);
            case 36:
                return new CategoryItem(R.string.kn,R.mipmap.bc,type,value);
            default:
                return null;
        }
    }
}
