package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the data-binding compiler generates it for the app.
 * It delegates to the app's mapper, which pulls in the mappers it depends on. The app's mapper is named
 * by its package and loaded on first use, as long as it is not yet part of the build; once it is, this
 * becomes addMapper(new com.ralrobex.expert.app.DataBinderMapperImpl()).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The mapper is found by package name when first needed; a package with no mapper class
        // binds no layouts.
        addMapper("com.ralrobex.expert.app");
    }
}
