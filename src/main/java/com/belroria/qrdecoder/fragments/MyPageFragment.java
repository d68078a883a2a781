/*
 * Shows the account page: a list whose header holds the user's name, gender, age and avatar, and
 * whose rows are the email addresses fetched for the stored user key. onResume checks the stored
 * user with UserAuthProtocol and switches the header between the logged-in layout (logined plus
 * the user fields and getEmailList) and the logged-out layout (unLogined). Adding or deleting an
 * address goes through a dialog, then a network call, then getEmailList to reload the rows. Avatar
 * changes start at the icon tap and a picture selector; a PickerImageEvent delivered over EventBus
 * carries the result, which is uploaded before updateMyInfo refreshes the header. The SN field,
 * read from preferences only once a user is loaded, supplies the serial for new addresses.
 */
package com.belroria.qrdecoder.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.belroria.deeper.Deeper;
import com.belroria.dialog.AddEmailDialog;
import com.belroria.dialog.DelEmailDialog;
import com.belroria.dialog.DialogUtil;
import com.belroria.entity.EmailData;
import com.belroria.qrdecoder.BaseActivity;
import com.belroria.qrdecoder.LoginActivity;
import com.belroria.qrdecoder.MyInformationActivity;
import com.belroria.qrdecoder.SettingActivity;
import com.belroria.qrdecoder.adapters.MypageEmailAdapter;
import com.belroria.qrdecoder.dao.EmailDataDao;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.belroria.qrdecoder.event.PickerImageEvent;
import com.belroria.qrdecoder.net.AddEmailAddressProtocol;
import com.belroria.qrdecoder.net.DelEmailAddressProtocol;
import com.belroria.qrdecoder.net.EmailAddressListProtocol;
import com.belroria.qrdecoder.net.WKTImageLoading;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserAuthProtocol;
import com.belroria.qrdecoder.net.user.UserIconProtocol;
import com.belroria.qrdecoder.net.user.UserInfoProtocol;
import com.torvalio.util.DateUtil;
import com.belroria.tbgeneral.R;
import com.torvalio.adapter.AdapterCallback;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.IntentUtil;
import com.torvalio.util.StringUtils;
import com.torvalio.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnClickListener so one onClick handles the header's settings, login, add-address,
 * link and edit buttons.
 */
public class MyPageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by MyPageFragment_ViewBinding when ButterKnife.bind runs in onCreateView, so these
     * four fields are null before that and null again after that binding's unbind.
     */
    @BindView(R.id.li_back)
    LinearLayout li_back;
    @BindView(R.id.top_title_title)
    TextView top_title_title;

    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.lv_email)
    ListView lv_email;

    /**
     * Serial read from the default preferences under "uMachineID". It is assigned only when
     * updateMyInfo or onResume succeeds for a logged-in user, and it becomes the sn of every
     * address added through addlistener.
     */
    String SN;
    MypageEmailAdapter adapter;
    /**
     * Hosting activity, cast in initView and used for dialogs, intents, the adapter and
     * PictureSelector; it is null until initView has run.
     */
    BaseActivity context;

    /**
     * Handed to MypageEmailAdapter: an item click opens the delete dialog with that row's
     * EmailData, and dellistener's confirm passes it on to delEmail.
     */
    AdapterCallback callback = new AdapterCallback() {
        @Override
        public void clickAdapterItemView(ViewGroup parent, View view, int postion, Object model) {
            DialogUtil.getInstance().showDelDialog(context, (EmailData) model, dellistener);
        }
    };
    DelEmailDialog.ClickListener dellistener = new DelEmailDialog.ClickListener() {
        @Override
        public void confirmClick(EmailData model) {
            delEmail(model);
        }
    };
    /**
     * The model's sn comes from the SN field, not from the dialog's sn argument, so the check in
     * addEmail depends on SN having been loaded.
     */
    AddEmailDialog.ClickListener addlistener = new AddEmailDialog.ClickListener() {
        @Override
        public void confirmClick(String emails, String sn) {
            EmailData model = new EmailData();
            model.setEmailAddress(emails);
            model.setSn(SN);
            addEmail(model);
        }
    };
    /**
     * The header views are looked up by hand in initView because they live in a separately
     * inflated header layout, not in the root view that ButterKnife binds.
     */
    ImageView image_user_head_icon;
    ImageView image_user_default;
    Button tv_user_edit;
    RelativeLayout li_bmc_info;
    RelativeLayout ri_head;
    RelativeLayout rl_icon;
    TextView tv_user_sex_age, tv_username;
    Button bt_nologged;
    ImageView img_sex;
    public static final int PICK_IMAGE = 10001;
    /**
     * Bound to the looper of the thread that constructs the fragment; onResume posts its view
     * updates through it.
     */
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // myContext is used later for string lookups and toasts.
        myContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_mypage, container, false);
        // Binding must come before initView, which immediately uses lv_email, li_back and the
        // title views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        //注册eventbus
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the register in onCreateView; without it, the next onCreateView
        // would register an already registered subscriber, which EventBus rejects with an
        // exception.
        super.onDestroyView();
        //注销eventbus
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        // A host that is not a BaseActivity fails here with a ClassCastException.
        context = (BaseActivity) getActivity();
        li_back.setVisibility(View.GONE);
        top_title_title.setText(R.string.frame_mypage);
        rl_top_title.setBackgroundDrawable(null);

        //设置类容显示数据
        View view = View.inflate(context, R.layout.fragment_mypage_list_head, null);
        // The profile block is inflated as the list's header view, so it scrolls with the address
        // rows and takes position 0 of the ListView.
        view.findViewById(R.id.bt_set).setOnClickListener(this);
        view.findViewById(R.id.li_bmc).setOnClickListener(this);
        view.findViewById(R.id.li_email_add).setOnClickListener(this);
        bt_nologged = view.findViewById(R.id.bt_nologged);
        bt_nologged.setOnClickListener(this);
        ri_head = view.findViewById(R.id.ri_head);
        li_bmc_info = view.findViewById(R.id.li_bmc_info);
        rl_icon = view.findViewById(R.id.rl_icon);
        tv_user_sex_age = view.findViewById(R.id.tv_user_sex_age);
        tv_username = view.findViewById(R.id.tv_username);
        tv_user_edit = view.findViewById(R.id.tv_user_edit);
        img_sex = view.findViewById(R.id.img_sex);
        image_user_head_icon = view.findViewById(R.id.image_user_head_icon);
        image_user_default = view.findViewById(R.id.image_user_default);
        tv_user_edit.setOnClickListener(this);
        // Added before setAdapter below, since older platform versions do not allow addHeaderView
        // after an adapter is set.
        lv_email.addHeaderView(view);
        rl_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goUploadImage();
            }
        });
        // unLogined runs before the adapter exists, which is why it null-checks adapter; the
        // header stays logged-out until a user load or onResume changes it.
        unLogined();
        adapter = new MypageEmailAdapter(context, callback);
        lv_email.setAdapter(adapter);
        // With the views ready, updateMyInfo starts a background profile fetch if a user key is
        // stored.
        isPrepared = true;
        updateMyInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {

        }
    }

    /**
     * Unlike unLogined, it leaves li_bmc_info, img_sex, the avatar image and the adapter
     * untouched, and it hides ri_head instead of raising it.
     */
    public void hideLogin() {
        tv_user_sex_age.setVisibility(View.GONE);
        tv_user_edit.setVisibility(View.GONE);
        tv_username.setVisibility(View.GONE);
        bt_nologged.setVisibility(View.GONE);
        ri_head.setVisibility(View.GONE);
        image_user_default.setImageResource(R.drawable.userface_xxhdpi);
    }

    /**
     * Switches the header to the logged-in layout and loads the stored user's avatar; it does not
     * set the name or age text, which callers fill in afterwards.
     */
    public void logined() {
        li_bmc_info.setVisibility(View.VISIBLE);
        tv_user_sex_age.setVisibility(View.VISIBLE);
        tv_user_edit.setVisibility(View.VISIBLE);
        tv_username.setVisibility(View.VISIBLE);
        bt_nologged.setVisibility(View.GONE);
        img_sex.setVisibility(View.VISIBLE);
        ri_head.setBackgroundResource(com.luck.picture.lib.R.color.white);
        image_user_default.setImageResource(R.drawable.add_higlight_ico_xxhdpi);
        UserModel model = UserModelDao.findByKey(UserModelDao.getUserKey());
        if (model != null)
            WKTImageLoading.getInstance().downLoadUserIcon(image_user_head_icon, model.getIcon());

        // Raises rl_icon, whose tap opens the upload dialog, above its siblings; unLogined raises
        // ri_head instead.
        rl_icon.bringToFront();
    }

    /**
     * 更新个人数据
     */
    private void updateMyInfo() {
        // A key of zero or less means there is no stored user, so no request is sent and the
        // header stays as it is.
        if (UserModelDao.getUserKey() <= 0)
            return;
        new UserInfoProtocol(UserModelDao.getUserKey()).executeAsync(new HttpCallback() {
            @Override
            public void success(boolean isSuccess, String result, Object object) {
                if (!isSuccess)
                    return;
                // The user is read again from UserModelDao after the request, and the name, gender
                // and age below come from that stored model.
                final UserModel userModel = UserModelDao.findByKey(UserModelDao.getUserKey());
                logined();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
                SN = sp.getString("uMachineID", "");
                tv_username.setText(DateUtil.getNameText(userModel.getName()));
                // Gender 0 is shown as male; every other value is shown as female.
                boolean isMale = userModel.getGender() == 0;
                WKTImageLoading.getInstance().downLoadUserIcon(image_user_head_icon, userModel.getIcon());
                // The age text starts as getAge turned into a string, e.g. 30 gives "30"; a
                // non-empty birthday replaces it with getJLDQYear of the date parsed as
                // yyyy-MM-dd. The label then reads the male or female string, two spaces, a bar,
                // two spaces and the age.
                String ageStr = userModel.getAge() + "";
                if (!CheckUtil.isEmpty(userModel.getBirthday())) {
                    Date date = DateUtil.stringToDate(userModel.getBirthday(), "yyyy-MM-dd");
                    ageStr = DateUtil.getJLDQYear(date);
                }
                tv_user_sex_age.setText(StringUtils.getStringByKey(isMale ? R.string.male : R.string.female, myContext) + "  |  " + ageStr);
                img_sex.setImageResource(isMale ? R.drawable.man_ico_xxhdpi : R.drawable.female_ico_xxhdpi);
            }
        });
    }

    void goUploadImage() {
        // Upload is offered only when a stored user exists; otherwise the tap does nothing.
        if (UserModelDao.findByKey(UserModelDao.getUserKey()) == null)
            return;
        DialogUtil.getInstance().uploadImageDialog(getActivity(), new DialogUtil.ChooseListener() {
            @Override
            public void onChoose(int pos) {
                // Choice 1 opens the camera; any other position opens the gallery.
                if (pos == 1) {
                    openCamera();
                } else {
                    openGallery();
                }
            }
        });
    }

    /**
     * result is the string carried by PickerImageEvent, sent with the user key to
     * UserIconProtocol.
     */
    private void uploadImage(String result) {
        new UserIconProtocol(result, UserModelDao.getUserKey()).executeAsync(new HttpCallback() {
            @Override
            public void success(boolean isSuccess, String result, Object object) {
                if (!isSuccess) {
                    ToastUtil.showStringToast(result);
                }
                // Runs on success and on failure alike, so the header is reloaded after every
                // attempt, and after the failure toast has shown the server text.
                updateMyInfo();
            }
        });
    }

    /**
     * 执行请求是否有权限
     */

    @Override
    public void onResume() {
        // The header state is decided again on every resume: a stored user is checked with
        // UserAuthProtocol, and without one the page goes straight to the logged-out layout.
        super.onResume();
        final UserModel userModel = UserModelDao.findByKey(UserModelDao.getUserKey());
        if (userModel != null)
            new UserAuthProtocol().execute(new HttpCallback() {
                @Override
                public void success(final boolean isSuccess, String message, Object object) {
                    // The outcome is posted through handler so that all the view changes run on
                    // handler's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess) {
                                logined();
                                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
                                SN = sp.getString("uMachineID", "");

                                // The name comes from userModel, captured before the request,
                                // while the age and avatar come from model, which is read again
                                // here.
                                tv_username.setText(DateUtil.getNameText(userModel.getName()));
                                boolean isMale = userModel.getGender() == 0;
                                UserModel model = UserModelDao.findByKey(UserModelDao.getUserKey());
                                String ageStr = model.getAge() + "";
                                if (!CheckUtil.isEmpty(model.getBirthday())) {

                                    Date date = DateUtil.stringToDate(model.getBirthday(), "yyyy-MM-dd");
                                    ageStr = DateUtil.getJLDQYear(date);
                                }
                                tv_user_sex_age.setText(StringUtils.getStringByKey(isMale ? R.string.male : R.string.female, myContext) + "  |  " + ageStr);
                                WKTImageLoading.getInstance().downLoadUserIcon(image_user_head_icon, model.getIcon());
                                img_sex.setImageResource(isMale ? R.drawable.man_ico_xxhdpi : R.drawable.female_ico_xxhdpi);
                                // Only a successful check loads the address rows; the failure
                                // branch empties them through unLogined.
                                getEmailList();
                            } else {
                                unLogined();
                            }
                        }
                    });
                }
            });
        else unLogined();
    }

    /**
     * Logged-out layout: hides the profile text and the li_bmc_info block, shows the login button,
     * raises ri_head, drops the avatar and empties the address list.
     */
    public void unLogined() {
        tv_user_sex_age.setVisibility(View.GONE);
        tv_user_edit.setVisibility(View.GONE);
        tv_username.setVisibility(View.GONE);
        bt_nologged.setVisibility(View.VISIBLE);
        img_sex.setVisibility(View.GONE);
        ri_head.setBackgroundResource(R.color.half_transparent_white);

        ri_head.bringToFront();
        li_bmc_info.setVisibility(View.GONE);
        image_user_default.setImageResource(R.drawable.userface_xxhdpi);
        image_user_head_icon.setImageDrawable(null);
        // adapter is still null during the first call, which comes from initView.
        if (adapter != null) adapter.setDatas(new ArrayList<EmailData>());
    }

    private void fillData(List<EmailData> datas) {
        adapter.setDatas(datas);
    }

    /**
     * EventBus calls this on the main thread for each posted PickerImageEvent while the fragment
     * is registered, that is between onCreateView and onDestroyView.
     */
    public void onEventMainThread(PickerImageEvent event) {
        uploadImage(event.getResult());
    }

    /**
     * 获取email
     */
    public void getEmailList() {
        // The callback's object is cast to a list of EmailData and handed to the adapter as the
        // new rows.
        new EmailAddressListProtocol(UserModelDao.getUserKey()).executeAsync(new HttpCallback() {
            @Override
            public void success(boolean isSuccess, String result, Object object) {
                List<EmailData> list = (List<EmailData>) object;
                fillData(list);
            }
        });
    }

    /**
     * 添加邮箱
     */
    public void addEmail(final EmailData model) {
        // The request is sent only when the model and its sn pass CheckUtil.isEmpty; otherwise a
        // sn_is_null toast shows and nothing is sent.
        if (!CheckUtil.isEmpty(model) && !CheckUtil.isEmpty(model.getSn()))
            new AddEmailAddressProtocol(model.getSn(), model.getEmailAddress(), UserModelDao.getUserKey()).executeAsync(new HttpCallback() {
                @Override
                public void success(boolean isSuccess, String result, Object object) {
                    if (!isSuccess) {
                        ToastUtil.showToast(R.string.upload_data_fail, myContext);
                        return;
                    }
                    // A successful add reloads the whole list from the server instead of inserting
                    // the row locally.
                    getEmailList();
                }
            });
        else ToastUtil.showToast(R.string.sn_is_null, myContext);
    }

    /**
     * 删除到邮箱
     */
    public void delEmail(final EmailData model) {
        // The address is deleted by its ID; on success the list is reloaded, and on failure the
        // server message is shown while the rows stay unchanged.
        new DelEmailAddressProtocol(model.getEmailAddressID()).executeAsync(new HttpCallback() {
            @Override
            public void success(boolean isSuccess, String result, Object object) {
                if (!isSuccess) {
                    ToastUtil.showStringToast(result);
                    return;
                }
                getEmailList();
            }
        });
    }

    /**
     * 填充数据
     */
    private void fillData() {
        // Loads the rows from the local EmailDataDao store instead of the server; the list
        // overload takes them from getEmailList.
        List<EmailData> list = EmailDataDao.getInstance().getAllEmails();
        adapter.setDatas(list);
    }

    @Override
    public void onClick(View v) {
        // Dispatches the header buttons registered in initView; views with other ids are ignored.
        switch (v.getId()) {
            case R.id.bt_set:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.bt_nologged:
                Intent login = new Intent(context, LoginActivity.class);
                startActivity(login);

                break;
            case R.id.li_email_add:
                DialogUtil.getInstance().showAddEmailDialog(context, addlistener);
                break;
            case R.id.li_bmc:
                Intent intent = IntentUtil.getWebIntent("http://en.devicemaker.example/");
                startActivity(intent);
                break;
            case R.id.tv_user_edit:
                Intent editIntent = new Intent(context, MyInformationActivity.class);
                editIntent.putExtra(BaseActivity.KEY_ENTER, BaseActivity.TYPE_EDIT_INFORMATION);
                startActivity(editIntent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the picture selector's cache directory before destruction; it uses context, so it
        // relies on initView having run.
        PictureFileUtils.deleteCacheDirFile(context);
        super.onDestroy();
    }

    private void openGallery() {
        // The selector is built from the activity, so the picked image returns to the activity's
        // onActivityResult with PictureConfig.CHOOSE_REQUEST, not to this fragment. With one
        // image, crop off and compression off, the crop and compression options below take no
        // effect.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式设置 具体参考 values/styles
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same settings as openGallery, but goes straight to the camera.
     */
    private void openCamera() {
        // Uses the same request code as openGallery, so a receiver cannot tell camera and gallery
        // results apart by the code.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式设置 具体参考 values/styles
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
