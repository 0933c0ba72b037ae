package app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;

/**
 * Base of the app's screens: binds the layout of getLayoutId, keeps where the screen was opened from,
 * then hands over to initViews.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    @Nullable
    public B binding;
    /** Where the screen was opened from (the intent's source extra). */
    public String from = "";
    public String targetSource = "";
    /** Set when the permission entry was clicked; read and cleared by isEnabled. */
    public boolean permClicked;

    public abstract int getLayoutId();

    public int getTitleResId() {
        return 0;
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra(StringDecoder.decode("", ""));
        if (source != null) {
            from = source;
            targetSource = source;
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        if (getTitleResId() != 0) {
            setTitle(getTitleResId());
        }
        initViews(savedInstanceState);
    }
}
