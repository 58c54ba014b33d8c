/*
 * Phone-number login screen with two modes, SMS code or password, toggled by loginByPassword. Text
 * watchers re-run verifyLoginParameter on every edit to enable the login button, and clicks are
 * dispatched in onClick. Background work never touches views directly. The one-second Timer, the
 * send-code callback and the login callbacks post messages to a main-thread Handler, and
 * updateUI(Message) applies them. A login runs in this order: server login, save the user, IM
 * login with the user id, then WHAT_SUCCESS. WHAT_SUCCESS sets up notifications and push, reports
 * the result and finishes. The times field holds the resend countdown and is shared by
 * sendVerifyCode, the timer tick and the send-code callback.
 */
package cn.taltelor.haoyi.newnative.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.taltelor.baselibrary.utils.KeyBoardUtils;
import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.activity.ui.policy.PolicyLinkHandler;
import cn.taltelor.haoyi.commons.StringUtils;
import cn.taltelor.haoyi.im.IMCallback;
import cn.taltelor.haoyi.im.IMManager;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;
import cn.taltelor.haoyi.utils.MessageNotification;
import cn.taltelor.haoyi.weight.loadCallBack.LoadingDialogCallback;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yz.analysis.MobAnalysisManager;
import com.yz.pushlib.PushRegisterSet;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class UserLoginActivity extends MyBaseActivity implements View.OnClickListener,TextWatcher {
    /**
     * Seconds the resend button stays locked after a send request; each timer tick shows the value
     * and lowers it by one.
     */
    private static final int DEFAULT_MAX_SEND_INTERVAL = 50;
    private static final int WHAT_UPDATE_SEND_CODE_BUTTON = 1;    //验证码倒计时
    private static final int WHAT_TOAST = 2;                       //提示信息
    /**
     * WHAT_SUCCESS and WHAT_FAILED carry the login outcome; SEND_CODE_SUCCESS and SEND_CODE_FAILED
     * carry the send-code outcome.
     */
    private static final int WHAT_SUCCESS = 3;
    private static final int WHAT_FAILED = 4;
    private static final int SEND_CODE_SUCCESS = 5;
    private static final int SEND_CODE_FAILED = 6;

    private LoadService loadService;
    private EditText passwordEditor;
    private EditText verifyCodeEditor;
    private CheckBox cb;

    private Button loginButton;
    private Timer timer;
    /**
     * Remaining countdown seconds. Any value above zero makes sendVerifyCode return early, and the
     * send-code callback resets it to 0 on failure.
     */
    private int times;
    private boolean loginByPassword = false;

    /**
     * Created when the activity is constructed on the main thread, so every message, including
     * those from the Timer thread, is handled there.
     */
    private final Handler handler = new Handler(message -> {
        updateUI(message);
        return true;
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initView(Bundle savedInstanceState){
        setStatuBarLight(true);
        EditText usernameEditor = findViewById(R.id.username);
        passwordEditor = findViewById(R.id.password);
        verifyCodeEditor = findViewById(R.id.verifyCode);
        TextView sendCodeButton = findViewById(R.id.sendCodeButton);
        loginButton = findViewById(R.id.login);
        TextView switchLoginMethodView = findViewById(R.id.switchLoginMethod);
        cb = findViewById(R.id.cb);

        usernameEditor.setOnClickListener(this);
        passwordEditor.setOnClickListener(this);
        verifyCodeEditor.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        switchLoginMethodView.setOnClickListener(this);

        usernameEditor.addTextChangedListener(this);
        passwordEditor.addTextChangedListener(this);
        verifyCodeEditor.addTextChangedListener(this);

        findViewById(R.id.policyPromptTextView).setOnClickListener(this);
        new PolicyLinkHandler(this, ((TextView) findViewById(R.id.policyPromptTextView)));

        findViewById(R.id.imageView).setOnClickListener(this);
        findViewById(R.id.passwordImageView).setOnClickListener(this);
        findViewById(R.id.cb_LinearLayout).setOnClickListener(this);
        // Applies the initial code-mode visibility, since loginByPassword starts false.
        updateUI();
        if(timer==null){
            timer = new Timer();
            // Ticks every second, starting after one second, whether or not a countdown is
            // running; with times at 0 the tick just restores the default label.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    handler.sendMessage(handler.obtainMessage(WHAT_UPDATE_SEND_CODE_BUTTON));
                }
            },1000,1000);
        }

        // The retry callback does nothing; showSuccess displays the normal content until a loading
        // state is requested.
        loadService = LoadSir.getDefault().register(this,target -> {});
        loadService.showSuccess();
    }

    @Override
    public void attachPresenterView(){}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 登录页关闭后，下一次 token 失效再打开登录页
        JsonCallback.loginOpen = false;
        if(timer!=null){
            // Stops the ticks so no further messages reach the handler after the screen is
            // destroyed.
            timer.cancel();
            timer = null;
        }
    }

    private void updateSendCodeButton(){
        TextView textView = findViewById(R.id.sendCodeButton);
        if(textView==null){
            return;
        }
        if(times>0){
            // Post-decrement shows the current value and then lowers it. With times at 3,
            // successive ticks show 3s, 2s and 1s, and then the default prompt. An extra call from
            // SEND_CODE_SUCCESS or SEND_CODE_FAILED uses up one second as well.
            textView.setText("重新发送（"+ (times--) +"s)");
        }else{
            textView.setText(R.string.prompt_send_verify_code);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.switchLoginMethod:
                onSwitchLoginMethod();
                break;
            case R.id.sendCodeButton:
                sendVerifyCode();
                break;
            case R.id.login:
                String username = ((EditText) findViewById(R.id.username)).getText().toString().trim();
                // The number must pass the format check and also have exactly 11 characters after
                // trimming.
                if (!StringUtils.isPhoneNumber(username) || username.length() != 11) {
                    Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                // Disabled to stop double submission; WHAT_FAILED re-enables it, and so does the
                // agreement check in onLoginClick.
                view.setEnabled(false);
                onLoginClick();
                break;
            case R.id.imageView:
                ((EditText) findViewById(R.id.username)).setText("");
                break;
            case R.id.cb_LinearLayout:
                cb.setChecked(!cb.isChecked());
                break;
            case R.id.passwordImageView:
                if (view.isSelected()){
                    passwordEditor.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    view.setSelected(false);
                } else {
                    passwordEditor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    view.setSelected(true);
                }
                //重置光标位置
                passwordEditor.setSelection(passwordEditor.getText().length(),passwordEditor.getText().length());
                break;
        }
        // Runs after every click so the field visibility follows loginByPassword, which
        // onSwitchLoginMethod may have just flipped.
        updateUI();
    }

    private void onLoginClick(){
        KeyBoardUtils.hideSoftKeyboard(this);
        // The agreement checkbox must be ticked; the button is re-enabled here because onClick
        // disabled it before calling this method.
        if (!cb.isChecked()){
            loginButton.setEnabled(true);
            ToastUtil.toastLongMessage("您还未同意用户协议及隐私政策，请同意后登陆。");
            return;
        }
        if(!verifyLoginParameter()){
            return;
        }
        // Shows the loading dialog; WHAT_FAILED replaces it with SuccessCallback, while success
        // finishes the screen.
        loadService.showCallback(LoadingDialogCallback.class);
        String phone = ((EditText) findViewById(R.id.username)).getText().toString();
        // Both modes report to the same MloginCallback; only the credential sent with the phone
        // number differs.
        if(loginByPassword){
            String password = passwordEditor.getText().toString();
            BaseInterfaceManager.login(mContext, phone, password, new MloginCallback());
        }else{
            String verifyCode = verifyCodeEditor.getText().toString();
            BaseInterfaceManager.loginByCode(mContext, phone, verifyCode, new MloginCallback());
        }
    }

    private void onSwitchLoginMethod(){
        this.loginByPassword = !this.loginByPassword;
        TextView switchLoginMethodView = findViewById(R.id.switchLoginMethod);
        if(this.loginByPassword){
            switchLoginMethodView.setText("使用验证码登录");
        }else{
            switchLoginMethodView.setText("使用密码登录");
        }
        // Revalidates at once because the two modes check different fields: a password of at least
        // 6 characters, or a 4-character code.
        loginButton.setEnabled(verifyLoginParameter());
    }

    private void sendVerifyCode(){
        // Ignores taps while the countdown is running.
        if(this.times>0){
            return;
        }

        String phone = ((EditText) findViewById(R.id.username)).getText().toString().trim();
        if (!StringUtils.isPhoneNumber(phone) || phone.length() != 11) {
            Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        loadService.showCallback(LoadingDialogCallback.class);

        verifyCodeEditor.requestFocus();
        // The lock starts before the request returns, so repeated taps cannot send twice; a failed
        // send resets it to 0.
        this.times = DEFAULT_MAX_SEND_INTERVAL;

        BaseInterfaceManager.sendCode(mContext, phone, new BaseListener<Integer,String>(){
            @Override
            public void onCallBack(Integer code, String str) {
                // Code 0 means the code was sent; any other value unlocks the button and reports
                // the failure.
                if(code==0){
                    handler.sendMessage(handler.obtainMessage(SEND_CODE_SUCCESS));
                }else{
                    UserLoginActivity.this.times = 0;
                    handler.sendMessage(handler.obtainMessage(SEND_CODE_FAILED));
                }
            }
        });
    }

    /**
     * Code 0 means the server login succeeded and str is the LoggedInUser; otherwise str holds the
     * error used in the toast. The user is saved before the IM login so WHAT_SUCCESS can read it
     * back from CachedUserRepository.
     */
    class MloginCallback extends BaseListener<Integer,Object> {
        @Override
        public void onCallBack(Integer code, Object str) {
            if (code == 0) {
                LoggedInUser loggedInUser = (LoggedInUser) str;
                CachedUserRepository.getInstance().saveUser(loggedInUser);
                String im_login_id = loggedInUser.getId(); // 用户的id默认作为im的登录账号
                Log.d("测试", "对不对？ " + (getApplicationContext()==ProjectApp.getContext()));
                IMManager.getInstance().login(getApplicationContext(), im_login_id, new IMCallback<Void>(){

                    @Override
                    public void onSuccess(Void data) {
                        // The handler processes messages in order, so the toast is shown before
                        // the success step finishes the activity.
                        handler.sendMessage(handler.obtainMessage(WHAT_TOAST,"登录成功"));
                        handler.sendMessage(handler.obtainMessage(WHAT_SUCCESS,"登录成功"));
                    }

                    @Override
                    public void onFailed(int errCode) {
                        handler.sendMessage(handler.obtainMessage(WHAT_FAILED,String.valueOf(errCode)));
                        handler.sendMessage(handler.obtainMessage(WHAT_TOAST,"IM登录失败"));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("用户登录", "登录IM出现问题: "+throwable.getLocalizedMessage(), throwable);
                        handler.sendMessage(handler.obtainMessage(WHAT_FAILED,throwable.getMessage()));
                        handler.sendMessage(handler.obtainMessage(WHAT_TOAST,"IM登录异常"));
                    }
                });
            } else {
                // Both the toast and the failure message reuse the server's error text.
                handler.sendMessage(handler.obtainMessage(WHAT_TOAST,"登录失败，"+str.toString()));
                handler.sendMessage(handler.obtainMessage(WHAT_FAILED,"登录失败，"+str.toString()));
            }

        }
    }

    private void updateUI(Message message){
        // Always runs on the main thread, the handler's thread, so views can be updated here.
        switch (message.what){
            case WHAT_UPDATE_SEND_CODE_BUTTON:
                updateSendCodeButton();
                break;
            case WHAT_TOAST:
                Toast.makeText(this,String.valueOf(message.obj),Toast.LENGTH_LONG).show();
                break;
            case WHAT_SUCCESS:
                // Success sequence: create a notification channel named after the package,
                // register push, set RESULT_OK, post the login-change event, record the sign-in
                // for analytics, then finish.
                MessageNotification.getInstance().createNotificationChannel(
                        this, getPackageName(),
                        "离线消息推送",
                        "离线消息推送");
                PushRegisterSet.registerInitPush(this);
                setResult(Activity.RESULT_OK);
                EventBus.getDefault().post("login_status_change_event");

                LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
                MobAnalysisManager.getInstance().onProfileSignIn(loggedInUser.getId());
                UserLoginActivity.this.finish();
                break;
            case WHAT_FAILED:
                // SuccessCallback hides the loading dialog and shows the content again.
                loadService.showCallback(SuccessCallback.class);
                findViewById(R.id.login).setEnabled(true);
                break;
            case SEND_CODE_SUCCESS:
                loadService.showCallback(SuccessCallback.class);
                Toast.makeText(this,"验证码发送成功，请等待接收短信",Toast.LENGTH_LONG).show();
                updateSendCodeButton();
                break;
            case SEND_CODE_FAILED:
                loadService.showCallback(SuccessCallback.class);
                Toast.makeText(this,"验证码发送失败",Toast.LENGTH_LONG).show();
                updateSendCodeButton();
                break;
        }
    }

    /**
     * Only switches which credential field and controls are visible; it does not change the login
     * button's enabled state.
     */
    private void updateUI(){
        TextView sendCodeButton = findViewById(R.id.sendCodeButton);
        ImageView passwordImageView = findViewById(R.id.passwordImageView);
        if(this.loginByPassword){
            passwordEditor.setVisibility(View.VISIBLE);
            passwordImageView.setVisibility(View.VISIBLE);
            verifyCodeEditor.setVisibility(View.GONE);
            sendCodeButton.setVisibility(View.GONE);
        }else{
            passwordEditor.setVisibility(View.GONE);
            passwordImageView.setVisibility(View.GONE);
            verifyCodeEditor.setVisibility(View.VISIBLE);
            sendCodeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean success = verifyLoginParameter();
        // Every edit in any of the three fields re-checks the inputs and updates the button.
        loginButton.setEnabled(success);
    }

    private boolean verifyLoginParameter(){
        // The username only has to be non-blank here; the phone-number format is checked later in
        // onClick. In password mode, for example, "12345" fails because it is shorter than 6
        // characters. In code mode, "12345" fails because it is not exactly 4 characters long.
        EditText usernameEditor = findViewById(R.id.username);
        if(loginByPassword){
            if(StringUtils.isBlank(usernameEditor.getText().toString())){
                return false;
            }
            if(StringUtils.isBlank(passwordEditor.getText().toString())){
                return false;
            }
            if(passwordEditor.getText().toString().length() < 6){
                return false;
            }
        }else{
            if(StringUtils.isBlank(usernameEditor.getText().toString())){
                return false;
            }
            if(StringUtils.isBlank(verifyCodeEditor.getText().toString())){
                return false;
            }
            if(verifyCodeEditor.getText().toString().length() != 4){
                return false;
            }
        }
        return true;
    }
}
