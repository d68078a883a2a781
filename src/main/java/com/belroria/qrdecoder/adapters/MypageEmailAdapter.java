/*
 * Builds the rows of an email list. Each row shows an EmailData address and its creation time,
 * reparsed from yyyy-MM-dd HH:mm:ss and shown as MM-dd-yyyy. A line appears only under the last
 * row, and a click on the delete icon is passed to the adapter callback.
 */
package com.belroria.qrdecoder.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belroria.entity.EmailData;
import com.belroria.tbgeneral.R;
import com.torvalio.adapter.AdapterCallback;
import com.torvalio.adapter.LibraryBaseAdapter;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.TextViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MypageEmailAdapter extends LibraryBaseAdapter {
    /**
     * Both formatters belong to this adapter instance and are reused on every bind, the first to
     * parse the stored text and the second to print it.
     */
    DateFormat FORMATOR_SRC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat FORMATOR = new SimpleDateFormat("MM-dd-yyyy");

    public MypageEmailAdapter(Context context, AdapterCallback adapterCallback) {
        super(context, adapterCallback);
    }

    @Override
    public View getItemView() {
        return View.inflate(ctx, R.layout.email_list_item, null);
    }

    @Override
    public void initItemView(final int position, final View convertView, final ViewGroup parent) {
        // A new holder is created and bound on every call; no holder is cached on the view.
        ViewHolder viewHolder = new ViewHolder(convertView);
        final EmailData emailData = (EmailData) getItem(position);
        TextViewUtils.setText(viewHolder.tv_email_name, emailData.getEmailAddress());
        String strDate = emailData.getCreatetime();
        if (CheckUtil.isEmpty(strDate)) {
            TextViewUtils.setText(viewHolder.tv_create_date, "");
        } else {
            // Text that does not match the source pattern throws, and the catch below leaves the
            // date blank, the same as an empty value.
            try {
                Date date = FORMATOR_SRC.parse(strDate);
                String formatedDate = FORMATOR.format(date);
                TextViewUtils.setText(viewHolder.tv_create_date, formatedDate);
            } catch (Exception e) {
                TextViewUtils.setText(viewHolder.tv_create_date, "");
            }
        }


        // Only the final position shows view_line; with 3 items only position 2 does.
        if (position == getCount() - 1) {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_line.setVisibility(View.GONE);
        }

        viewHolder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes parent, the row view, the position and that row's EmailData, all captured
                // as finals when the row was bound.
                if (!CheckUtil.isEmpty(callback)) {
                    callback.clickAdapterItemView(parent, convertView, position, emailData);
                }
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.tv_email_name)
        TextView tv_email_name;
        @BindView(R.id.tv_create_date)
        TextView tv_create_date;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.image_delete)
        ImageView image_delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
