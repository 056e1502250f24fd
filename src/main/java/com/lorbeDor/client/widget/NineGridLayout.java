/*
 * Lays out picture cells in rows of three squares. addImage appends a child ImageView that loads
 * its URL and reports its click. onMeasure works out the cell size from the available width and
 * sets the height from the number of rows; onLayout places each child by its position in the child
 * order, left to right, then top to bottom.
 */
package com.lorbeDor.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbeDor.client.utils.GlideUtils;

/**
 * A post's pictures in rows of three square cells. addImage adds one cell; a tap on a cell reports
 * its URL and its index to the ImageClick.
 */
public class NineGridLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * The gap of 4dp is used both between columns and between rows.
     */
    private final int gap;
    private ImageClick imageClick;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setClickListeners(ImageClick imageClick) {
        this.imageClick = imageClick;
    }

    /**
     * index is whatever the caller passes; it is captured for the click and is not derived from
     * the cell's position. Cells are only ever appended, so they appear in the order of the calls.
     */
    public void addImage(final String url, final int index) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImageView(getContext(), url, imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClick != null) {
                    imageClick.click(url, index);
                }
            }
        });
        addView(imageView);
    }

    private int cellSize(int width) {
        // Two gaps are taken out and the rest is split three ways, with integer division dropping
        // the remainder. For example, width 300 with gap 8 gives (300 − 16) / 3 = 94, leaving the
        // row 2px short.
        return (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rounds up so a partial row still counts: 4 children give (4 + 2) / 3 = 2 rows, a height
        // of 2 × 94 + 8 = 196.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell size is recomputed from the actual bounds, which may differ from the width seen
        // in onMeasure.
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // Child i goes to column i % 3 and row i / 3; child 4, for example, is at column 1,
            // row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface ImageClick {
        void click(String imgPath, int id);
    }
}
