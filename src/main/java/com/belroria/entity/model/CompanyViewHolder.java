/*
 * Holds references to the icon, name text, content text and outer layout of one list item.
 */
package com.belroria.entity.model;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CompanyViewHolder {

    public ImageView img_icon;
    public TextView tv_name;
    public TextView tv_content;
    public LinearLayout li_item_all;


}
