/*
 * Holds the single title TextView of a header row.
 */
package com.belroria.entity.model;

import android.widget.TextView;

public class HeadViewHolder {
    public TextView title;
}
