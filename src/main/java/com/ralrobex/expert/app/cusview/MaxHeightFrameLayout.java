package com.ralrobex.expert.app.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrobex.expert.app.ResourceIds;

public class MaxHeightFrameLayout extends FrameLayout {
    public float maxHeight;

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        float dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeight, getResources().getDisplayMetrics());

        // Obtendo o valor de maxHeight do atributo do layout
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.groupFourAttrIds);
        maxHeight = a.getDimension(0, dimension);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Definindo a altura máxima
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
