package icons

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.ralrobex.expert.ultra.battlefield6.R

/** Icon shown on a professional-clean category header (one placeholder for every category). */
class CategoryIcon(val category: ProfessionalCategory) {
    /**
     * The same icon for every category, whatever category holds.
     */
    val iconRes: Int = R.mipmap.b0
}
