/*
 * Shows and collects a user's profile (names, birthday, height, weight, gender, country and
 * province), either right after registration or for editing, and uploads it with
 * UserInfoPutProtocol. initView reads the entry mode from the intent and, in edit mode, fills the
 * inputs from the locally stored UserModel; onCreate then loads the country and state lists from a
 * raw JSON resource. Every text change and picker confirmation goes through edChange, which copies
 * the input text into the protected fields and enables the complete button only when the values
 * the mode needs are filled. toNext sends those fields, and the HTTP callback reports back only
 * through handler messages that hide the loading dialog, toast an error or close the screen.
 */
package com.belroria.qrdecoder;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belroria.dialog.DialogUtil;
import com.belroria.dialog.DoubleWheelDialog;
import com.belroria.dialog.LoadingDialog;
import com.belroria.dialog.SingleWheelDialog;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.belroria.qrdecoder.event.RegistSuccessEvent;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserInfoPutProtocol;
import com.belroria.qrdecoder.util.WeakReferenceHandler;
import com.belroria.qrdecoder.widgets.ClearEditText;
import com.belroria.qrdecoder.widgets.SexRadioGroupView;
import com.belroria.qrdecoder.widgets.pop.PopFactory;
import com.belroria.tbgeneral.R;
import com.torvalio.util.BundleUtil;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.DateUtil;
import com.torvalio.util.IOUtils;
import com.torvalio.util.StringUtils;
import com.torvalio.util.ToastUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyInformationActivity extends BaseEventActivity {

    /**
     * Message codes for handler: hide the loading dialog, show msg.obj as an error toast, or show
     * the success toast and leave through gotoFinished.
     */
    public static final int MESSAGE_HIDE_LOADING = 0x1;
    public static final int MESSAGE_SHOW_ERROR = 0x2;
    public static final int MESSAGE_FINISHED = 0x3;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.top_title_title)
    TextView top_title_title;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.tv_fir)
    ClearEditText tvFirst;
    @BindView(R.id.tv_grven)
    ClearEditText tvGrven;
    @BindView(R.id.tv_age)
    ClearEditText tvAge;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_height)
    ClearEditText tvHeight;
    @BindView(R.id.tv_weight)
    ClearEditText tvWeight;
    @BindView(R.id.sex_radiogroup)
    SexRadioGroupView sexRadiogroup;

    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.bt_skip)
    Button bt_skip;
    @BindView(R.id.new_name_layout)
    LinearLayout new_name_layout;

    //名字
    protected String name;
    //生日
    protected String birthday;
    //身高
    protected String heigth;
    //体重
    protected String weigth;
    //    国家
    protected String country;
    //    省份
    protected String province;
    //姓氏
    protected String grvenName;
    //名字
    protected String firstName;
    //年 龄
    protected String age;

    /**
     * Stored profile of the current user, looked up in initView in both modes; DataThread reads
     * its country, so a null model leaves the country lists empty.
     */
    private UserModel userModel;

    /**
     * Set by toNext and dismissed on MESSAGE_HIDE_LOADING; stays null until the first upload
     * starts.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinformation);
        ButterKnife.bind(this);
        initView();
        // DataThread.run() is called directly rather than start(), so the JSON is parsed
        // synchronously on the calling thread and the lists are filled before onCreate returns.
        if (CheckUtil.isEmpty(itemKeyData)) {
            DataThread dataThread = new DataThread();
            dataThread.run();
        }
    }


    public void initView() {
        Bundle extras = getIntent().getExtras();
        // The mode defaults to TYPE_REGISTER_MODE when the extra is missing; in edit mode the name
        // passed in is replaced by the stored one.
        enter_type = BundleUtil.getIntFormBundle(extras, KEY_ENTER, TYPE_REGISTER_MODE);
        name = BundleUtil.getStringFormBundle(extras, KEY_NAME);

        rl_top_title.setBackgroundDrawable(null);
        top_title_title.setText(StringUtils.getStringByKey(R.string.user_basic_information, this));

        switch (enter_type) {
            case TYPE_REGISTER_MODE:
                // Registration only preloads the country, so a province still has to be picked;
                // the name inputs are hidden because names are not sent in this mode.
                userModel = UserModelDao.findByKey(UserModelDao.getUserKey());
                if (userModel != null) {
                    tvCountry.setText(userModel.getCountry());
                    country = userModel.getCountry();
                }
                bt_skip.setVisibility(View.VISIBLE);
                bt_skip.setBackgroundResource(R.drawable.result_bt_bg);
                bt_skip.setClickable(true);
                new_name_layout.setVisibility(View.GONE);
                break;
            case TYPE_EDIT_INFORMATION:
                bt_skip.setVisibility(View.INVISIBLE);
                userModel = UserModelDao.findByKey(UserModelDao.getUserKey());
                if (userModel != null) {
                    tvHeight.setText(""+userModel.getHeight());
                    tvWeight.setText(""+userModel.getWeight());
                    tvAge.setText(userModel.getBirthday());
                    // display name of the stored province
                    String province = userModel.getProvince();
                    // The null check is needed because a switch on a null String throws; spellings
                    // not listed pass through unchanged.
                    if (province != null) {
                        switch (province) {
                            case "Al Fujayrah"://Fujairah
                                province = "Fujairah";
                                break;
                            case "Umm al Qaywayn"://Umm Al Quwain
                                province = "Umm Al Quwain";
                                break;
                            case "Ra's al Khaymah":
                                province = "Ras Al-Khaimah";
                                break;
                            case "'Ajman"://Ajman
                                province = "Ajman";
                                break;
                            case "Abu Zaby"://Abu Dhabi
                                province = "Abu Dhabi";
                                break;
                            case "Ash Shariqah"://Sharjah
                                province = "Sharjah";
                                break;
                            case "Dubayy":
                                province = "Dubai";
                                break;
                        }
                    }
                    // Only the label uses the mapped name; the local variable shadows the field,
                    // and this.province below keeps the raw stored value, which is what gets
                    // uploaded.
                    tvCountry.setText(userModel.getCountry()+"\n"+province);
                    // Gender 0 means male, matching toNext, which sends 0 for male and 1
                    // otherwise.
                    boolean isMale = userModel.getGender() == 0;
                    if (isMale) {
                        sexRadiogroup.setSex_male(true);
                    } else {
                        sexRadiogroup.setSex_male(false);
                    }

                    name = userModel.getName();
                    // The stored name holds two parts joined by a comma: "Smith,John" puts "Smith"
                    // into tvGrven and "John" into tvFirst; a name without a comma leaves both
                    // inputs empty.
                    if (!CheckUtil.isEmpty(name) && name.contains(",")) {
                        String[] split = name.split(",");
                        tvGrven.setText(split[0]);
                        tvFirst.setText(split[1]);
                        grvenName = split[0];
                        firstName = split[1];
                    }

                    birthday = userModel.getBirthday();
                    heigth = userModel.getHeight();
                    weigth = userModel.getWeight();
                    age = userModel.getAge()+"";
                    country = userModel.getCountry();
                    this.province = userModel.getProvince();
                    // Re-checks the complete button once every stored value is in place, so an
                    // unchanged complete profile can be saved at once.
                    edChange();
                }
                break;
        }

    }


    /**
     * Uploads whatever the fields hold; edChange keeps them in step with the inputs and only makes
     * the complete button clickable when they are filled.
     */
    private void toNext() {
        loadingDialog = DialogUtil.getInstance().showLoadingDialog(activity);
        UserInfoPutProtocol protocol = new UserInfoPutProtocol(UserModelDao.getUserKey());
        protocol.height = heigth;
        protocol.weight = weigth;
        protocol.country = country;
        protocol.province = province;
        // The name is sent only outside registration, joined with a comma in the same order
        // initView splits it, so "Smith" and "John" become "Smith,John".
        if (TYPE_REGISTER_MODE != enter_type)
            protocol.name = grvenName + "," + firstName;
        protocol.birthday = birthday;
        protocol.gender = sexRadiogroup.isSex_male()?0:1;

        protocol.execute(new HttpCallback() {
            @Override
            public void success(boolean isSuccess, String errorMsg, Object data) {
                // The hide message is queued before the outcome message, so the dialog is
                // dismissed before the success or error toast is handled.
                handler.sendEmptyMessage(MESSAGE_HIDE_LOADING);

                if (isSuccess) {
                    handler.sendEmptyMessage(MESSAGE_FINISHED);
                } else {
                    Message message = handler.obtainMessage();
                    message.what = MESSAGE_SHOW_ERROR;
                    message.obj = errorMsg;
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * Registration posts RegistSuccessEvent through eventBus before closing so subscribers learn
     * the signup is done; edit mode just closes, and any other mode does nothing.
     */
    public void gotoFinished() {
        switch (enter_type) {
            case TYPE_REGISTER_MODE:
                eventBus.post(new RegistSuccessEvent());
                finishWithAnimation();
                break;
            case TYPE_EDIT_INFORMATION:
                finishWithAnimation();
                break;
        }
    }


    /**
     * Country dialog result: the label shows country and province on two lines, so edChange cannot
     * read them back from tvCountry and they are kept in the fields here instead.
     */
    DoubleWheelDialog.DoubleListener doubleListener = new DoubleWheelDialog.DoubleListener() {

        @Override
        public void confirmClick(String currentItemKey, String secondItemKey) {
            tvCountry.setText(currentItemKey+"\n"+secondItemKey);
            country = currentItemKey;
            province = secondItemKey;
            edChange();
        }

    };

    /**
     * Each wheel listener mirrors the picked value into its input and its field, then re-checks
     * the complete button.
     */
    SingleWheelDialog.SingleListener heightListener = new SingleWheelDialog.SingleListener() {

        @Override
        public void confirmClick(String confirmItem) {
            tvHeight.setText(confirmItem + "");
            heigth = confirmItem;
            edChange();
        }

    };
    SingleWheelDialog.SingleListener weightListener = new SingleWheelDialog.SingleListener() {

        @Override
        public void confirmClick(String confirmItem) {
            tvWeight.setText(confirmItem + "");
            weigth = confirmItem;
            edChange();
        }

    };

    SingleWheelDialog.SingleListener ageListener = new SingleWheelDialog.SingleListener() {

        @Override
        public void confirmClick(String confirmItem) {
            tvAge.setText(confirmItem);
            age = confirmItem;
            edChange();
        }

    };
    protected TimePickerView birthdayPickerView;

    /**
     * Bound to text changes of the listed inputs and also called after each picker confirmation;
     * it reads only the five text inputs, while country and province come from the fields set by
     * the dialog.
     */
    @OnTextChanged({R.id.tv_fir, R.id.tv_grven, R.id.tv_age, R.id.tv_height, R.id.tv_weight, R.id.tv_country})
    public void edChange() {
        birthday = StringUtils.getEditTextText(tvAge);
        grvenName = StringUtils.getEditTextText(tvGrven);
        firstName = StringUtils.getEditTextText(tvFirst);
        heigth = StringUtils.getEditTextText(tvHeight);
        weigth = StringUtils.getEditTextText(tvWeight);

        // Registration skips both name checks because the name inputs are hidden there; every
        // other mode requires all seven values.
        if (TYPE_REGISTER_MODE == enter_type){
            if (!CheckUtil.isEmpty(birthday)
                    && !CheckUtil.isEmpty(heigth)
                    && !CheckUtil.isEmpty(weigth)
                    && !CheckUtil.isEmpty(country)
                    && !CheckUtil.isEmpty(province)) {
                btComplete.setBackgroundResource(R.drawable.result_bt_bg);
                btComplete.setClickable(true);
            } else {
                // An incomplete form gets the grey shape and is made unclickable, so taps on it do
                // not reach toNext.
                btComplete.setBackgroundResource(R.drawable.login_bt_shape_bg);
                btComplete.setClickable(false);
            }
        }else{
            if (!CheckUtil.isEmpty(grvenName)
                    && !CheckUtil.isEmpty(firstName)
                    && !CheckUtil.isEmpty(birthday)
                    && !CheckUtil.isEmpty(heigth)
                    && !CheckUtil.isEmpty(weigth)
                    && !CheckUtil.isEmpty(country)
                    && !CheckUtil.isEmpty(province)) {
                btComplete.setBackgroundResource(R.drawable.result_bt_bg);
                btComplete.setClickable(true);
            } else {
                btComplete.setBackgroundResource(R.drawable.login_bt_shape_bg);
                btComplete.setClickable(false);
            }
        }
    }

    @OnClick(R.id.bt_skip)
    public void viewSkipClick(View view) {
        // Skip uploads nothing and goes straight to the success path, which shows the success
        // toast and runs gotoFinished.
        handler.sendEmptyMessage(MESSAGE_FINISHED);
    }

    @OnClick({R.id.bt_complete, R.id.li_back, R.id.li_country, R.id.tv_age})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_complete://完成
                toNext();
                break;
            case R.id.li_back:
                finishWithAnimation();
                break;
            //国家
            case R.id.li_country:
                // The dialog opens only when DataThread found the user's country in the resource;
                // otherwise the tap does nothing.
                if (!CheckUtil.isEmpty(itemKeyData)) {
                    DialogUtil.getInstance().showDoubleWheelDialog(activity,country,province, itemKeyData, secondItemData, doubleListener);
                }
                break;

            //生日
            case R.id.tv_age:
                // The picker is built once and reused; its initial date is the current birthday
                // parsed as yyyy-MM-dd, or null when none is set.
                if (birthdayPickerView == null)
                    birthdayPickerView = PopFactory.getTimePickerView(this
                            , CheckUtil.isEmpty(birthday) ? null : DateUtil.stringToDate(birthday, "yyyy-MM-dd")
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // returnData hands the selected date to the OnTimeSelectListener
                            // below, which formats and stores it.
                            birthdayPickerView.returnData();
                        }
                    }, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View view) {
                            // For example 5 March 1990 becomes "1990-03-05", the same pattern used
                            // to parse the initial date; setting tvAge then fires edChange, which
                            // reads the birthday back from it.
                            String format = DateUtil.dateToString(date, "yyyy-MM-dd");
                            tvAge.setText(format);
                            birthday = format;
                            birthdayPickerView.dismiss();
                        }
                    }, new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {

                        }
                    });
                birthdayPickerView.show();

                break;
        }
    }

    /**
     * Country keys for the wheel dialog; DataThread adds at most the user's own country, because
     * it stops after the first match.
     */
    List<String> itemKeyData;
    /**
     * Maps each country key to its state names, kept in the JSON array's order.
     */
    Map<String, List<String>> secondItemData;

    /**
     * Reads the raw country_state resource, a JSON object whose keys are country names and whose
     * values are arrays of state names.
     */
    class DataThread extends Thread {
        @Override
        public void run() {
            try {
                itemKeyData = new ArrayList<>();
                secondItemData = new HashMap<>();
                InputStream inputStream = null;
                try {
                    inputStream = getResources().openRawResource(R.raw.country_state);
                    String source = IOUtils.toString(inputStream);
                    JSONObject jsonObject = new JSONObject(source);
                    Iterator<String> iterator = jsonObject.keys();
                    // only the user's own country and its states are loaded
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // If userModel is null this throws; the inner catch logs it and both
                        // collections stay empty but non-null.
                        if (key.equals(userModel.getCountry())) {
                            itemKeyData.add(key);
                            JSONArray states = jsonObject.optJSONArray(key);
                            List<String> list = new ArrayList<String>();
                            for (int i = 0; i < states.length(); i++) {
                                list.add(states.optString(i));
                            }
                            secondItemData.put(key, list);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether parsing succeeded or not, so the resource stream is closed in
                    // both cases.
                    IOUtils.closeQuietly(inputStream);
                }
                // Sorts keys in natural String order; with at most one key it leaves the list as
                // it is.
                Collections.sort(itemKeyData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the activity as reference and dispatches the three message codes sent by toNext's
     * callback and by the skip button.
     */
    static class MyInformationActivityHandler extends WeakReferenceHandler<MyInformationActivity> {

        public MyInformationActivityHandler(MyInformationActivity reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(Message msg, MyInformationActivity reference) {
            switch (msg.what) {
                case MESSAGE_HIDE_LOADING:
                    // Guards against a dialog that was never created before dismissing it.
                    if (!CheckUtil.isEmpty(reference.loadingDialog))
                        reference.loadingDialog.dismiss();
                    break;
                case MESSAGE_SHOW_ERROR:
                    ToastUtil.showStringToast((String) msg.obj);
                    break;
                case MESSAGE_FINISHED:
                    ToastUtil.showStringToast(StringUtils.getStringByKey(R.string.success_hint, reference));
                    reference.gotoFinished();
                    break;
            }
        }
    }

    /**
     * Built with the activity itself as its reference; it is the only route by which upload
     * results and skip reach the UI.
     */
    MyInformationActivityHandler handler = new MyInformationActivityHandler(this);

}
