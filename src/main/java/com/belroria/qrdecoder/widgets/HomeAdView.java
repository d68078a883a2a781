/*
 * Shows a row of ad images in a ViewPager, with a line strip and a dot strip as page indicators,
 * and can advance the page every two seconds. initData builds one ImageView, one line and one dot
 * per ad and installs the adapter and page listener. beginScroll then starts a scheduled task that
 * moves currentItem forward on a pool thread and has the handler apply it on the view's looper
 * thread. onPageSelected keeps currentItem and the indicators in step with the page shown, and
 * endScroll stops the timer.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belroria.qrdecoder.entity.ADEntity;
import com.belroria.tbgeneral.R;
import com.torvalio.download.image.DisplayImageOptionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomeAdView extends RelativeLayout {

    Context context;
    ViewPager vp;
    LinearLayout li_lines;
    LinearLayout li_points;
    List<ImageView> pointsList=new ArrayList<>();
    List<ImageView> linesList=new ArrayList<>();
    List<ImageView> imageViews;

    public HomeAdView(Context context) {
        super(context);
        init(context);
    }


    public HomeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public HomeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }
    public void init(Context context){
        this.context=context;
        imageViews = new ArrayList<ImageView>();
        // Inflating with this as root attaches the layout directly, so the ViewPager and both
        // strips are found inside this view.
        View view = inflate(context, R.layout.vp_advertise, this);
        vp= view.findViewById(R.id.vp);
        li_lines= view.findViewById(R.id.li_lines);
        li_points= view.findViewById(R.id.li_points);
    }


    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Shared by the scroll task thread, the handler and the page listener; it is the index the
     * next tick advances from.
     */
    private int currentItem = 0; // 当前图片的索引号
    public interface MyOnClickListener{
        void avOnClick(int pos);
    }
    MyOnClickListener myOnClickListener;
    View.OnClickListener listener;

    public void initData(List<ADEntity> adEntityList,final int defRes, final MyOnClickListener myOnClickListener){
        // A null or empty list leaves the previous pages, indicators and adapter untouched.
        if(adEntityList!=null && adEntityList.size()>0){
            // Both ImageLoader caches are wiped on every non-empty call, for every image the
            // loader holds and not only these ads.
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            int size = adEntityList.size();
            // Views, lines and dots are rebuilt from scratch, so the three lists have the same
            // size and index i in each refers to ad i.
            imageViews = new ArrayList<ImageView>();
            li_lines.removeAllViews();
            linesList.clear();
            li_points.removeAllViews();
            pointsList.clear();
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            int dimension = (int) context.getResources().getDimension(R.dimen.vp_av_dote_height);
            final LinearLayout.LayoutParams layoutParamsDot = new LinearLayout.LayoutParams(dimension,dimension);
            layoutParamsDot.setMargins(4,0,4,0);
            final LinearLayout.LayoutParams layoutParamsLines = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1);
            for (int i = 0; i < size;i++){
                final ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The tag is 1-based: the first ad's view carries 1.
                imageView.setTag(i+1);
                ADEntity adEntity = adEntityList.get(i);
                String adAddress = adEntity.getAdAddress();
                ImageLoader.getInstance().displayImage(adAddress,imageView,DisplayImageOptionsUtil.createDisplayImageOptions(adEntity.getDefaultAdAddress()));
                imageViews.add(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(myOnClickListener!=null){
                            // Reports currentItem rather than i; it equals the tapped page once
                            // the listener has synced it, and unlike the tag it is 0-based.
                            myOnClickListener.avOnClick(currentItem);
                        }
                    }
                });
                final ImageView viewLine = new ImageView(context);
                viewLine.setLayoutParams(layoutParamsLines);
                viewLine.setScaleType(ImageView.ScaleType.FIT_XY);
                final ImageView viewdot = new ImageView(context);
                viewdot.setLayoutParams(layoutParamsDot);
                viewdot.setBackgroundResource(R.drawable.point_ico);
                viewdot.setScaleType(ImageView.ScaleType.FIT_XY);
                // The first ad's dot and line start highlighted.
                if(i==0){
                    viewdot.setBackgroundResource(R.drawable.point_ico_select);
                    viewLine.setBackgroundResource(R.color.av_line_lightblue_color);
                }else{
                    viewLine.setBackgroundResource(R.color.av_line_blue_color);
                    viewdot.setBackgroundResource(R.drawable.point_ico);
                }
                linesList.add(viewLine);
                li_lines.addView(viewLine);
                pointsList.add(viewdot);
                li_points.addView(viewdot);
            }
            vp.setAdapter(new MyAdapter());
            vp.setOnPageChangeListener(new MyPageChangeListener());
        }
    }
    /**
     * 当Activity显示出来后，每两秒钟切换一次图片显示
     */
    public void beginScroll() {
        try {
            // Shows the stored index first, so a restarted scroll resumes where it stopped.
            vp.setCurrentItem(currentItem);// 切换当前显示的图片
            if (scheduledExecutorService != null) {
                // Any earlier timer is shut down before a new one is made, so repeated calls do
                // not stack several tickers.
                scheduledExecutorService.shutdown();
                scheduledExecutorService = null;
            }
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // 通过定时器，每隔两秒切换图片
            scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 2, 2, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void endScroll() {
        try {
            // A call before beginScroll finds a null executor, and the resulting exception is
            // swallowed; shutdown stops later periodic runs.
            scheduledExecutorService.shutdown();
        } catch (Exception e) {
        }
    }

    /**
     * 自动切换任务
     *
     */
    private class ScrollTask implements Runnable {

        public void run() {
            synchronized (vp) {
                // The index wraps around: with 3 ads it goes 0, 1, 2, 0. With no ads, or before
                // initData, the modulo by zero throws and the scheduler stops running the task.
                currentItem = (currentItem + 1) % imageViews.size();
                // The page change is handed to the handler because this runs on the executor
                // thread, not on the ViewPager's own thread.
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    /**
     * Created with no looper argument, so it is bound to the thread that constructs the view and
     * runs setCurrentItem there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            vp.setCurrentItem(currentItem);
        };
    };


    /**
     * ViewPager的监听器 当ViewPager中页面的状态发生改变时调用
     *
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Syncing here makes the next timer tick continue from a page that was changed by
            // code.
            currentItem = position;
            int size = pointsList.size();
            // Exactly one dot and one line end up highlighted; the rest are reset.
            for(int i=0;i<size;i++){
                if(position==i){
                    pointsList.get(i).setBackgroundResource(R.drawable.point_ico_select);
                    linesList.get(i).setBackgroundResource(R.color.av_line_lightblue_color);
                }else{
                    pointsList.get(i).setBackgroundResource(R.drawable.point_ico);
                    linesList.get(i).setBackgroundResource(R.color.av_line_blue_color);
                }
            }
        }

    }


    /**
     * ViewPager的适配器
     *
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * 实例化一个对象
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            // The prebuilt ImageView for this position is added and returned as the page key,
            // which is why isViewFromObject can compare by identity.
            return imageViews.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, and restoreState ignores whatever it is given.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

}
