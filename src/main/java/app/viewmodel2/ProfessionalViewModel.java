package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;

import java.util.List;

public class ProfessionalViewModel extends ProgressViewModel{
    public final MutableLiveData<List<ProfessionalCategory>> categories = new MutableLiveData<>();
    public final MutableLiveData<Long> totalSize = new MutableLiveData<>(0L);

    public final MutableLiveData<Long> selectedSize = new MutableLiveData<>(-1L);

    public final List<ProfessionalCategory> getCategories() {
        return categories.getValue();
    }

    public final long getTotalSize() {
        return totalSize.getValue()==null?0:totalSize.getValue();
    }

}
