package app.promo;

import android.app.Activity;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ResultHolder {

    public final String prefixKey = StringDecoder.decode("", "");;
    public final String suffixKey = StringDecoder.decode("", "");;
    public final String[] options =AppContext.context.getResources().getStringArray(R.array.j);;

    public final Activity activity;

    public ResultHolder(ResultActivity activity){
        this.activity = activity;
    }
}
