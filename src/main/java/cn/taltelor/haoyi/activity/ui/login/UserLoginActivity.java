/*
 * Runs the login screen, which signs a user in either with a mobile number plus SMS code (the
 * starting mode) or with a mobile number plus password. Work that finishes off the main thread
 * does not touch views directly; this covers one-second Timer ticks, HTTP callbacks from
 * UserDataSource and IM login callbacks. Instead it posts a message code to the single handler,
 * and updateUI(Message) applies it on the main thread. The Timer, started in onCreate and
 * cancelled in onDestroy, drives the resend countdown held in times. A successful HTTP login saves
 * the user, then logs into IM, and only then sets RESULT_OK and finishes; a failure hides the
 * spinner and re-enables the login button.
 */
package cn.taltelor.haoyi.activity.ui.login;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.UserDataSource;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.activity.data.model.LoginResponse;
import cn.taltelor.haoyi.activity.ui.policy.PolicyLinkHandler;
import cn.taltelor.haoyi.commons.StringUtils;
import cn.taltelor.haoyi.im.IMCallback;
import cn.taltelor.haoyi.im.IMManager;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class UserLoginActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher
{
    /**
     * Cooldown in seconds between code requests; times starts here and drops by one per timer
     * tick, so the button reads 50s down to 1s before resetting.
     */
    private static final int DEFAULT_MAX_SEND_INTERVAL = 50;
    private Timer timer;
    private final UserDataSource dataSource = new UserDataSource();
    /**
     * Message codes that updateUI(Message) switches on; each must stay distinct, and a code
     * without a case there is ignored.
     */
    private static final int WHAT_UPDATE_SEND_CODE_BUTTON = 1;
    private static final int WHAT_TOAST = 2;
    private static final int WHAT_SUCCESS = 3;
    private static final int WHAT_FAILED = 4;
    private static final int SEND_CODE_SUCCESS = 5;
    private static final int SEND_CODE_FAILED = 6;
    /**
     * 当前是否使用手机号 + 密码登录
     */
    private boolean loginByPassword = false;

    /**
     * Built without an explicit Looper, so it binds to the thread constructing the activity, the
     * main thread. This lets timer and network threads hand results to the UI through it, and
     * returning true marks each message as handled.
     */
    private final Handler handler = new Handler(message ->
    {
        updateUI(message);
        return true;
    });
    /**
     * Remaining resend cooldown in seconds; any value above zero makes sendVerifyCode return
     * early, and updateSendCodeButton both displays and decrements it.
     */
    private int times;
    private ProgressBar loading;

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops the ticks so no more update messages are queued for a destroyed screen.
        if(this.timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);

        final EditText usernameEdit = findViewById(R.id.username);
        final EditText passwordEdit = findViewById(R.id.password);
        final EditText verifyCodeEdit = findViewById(R.id.verifyCode);
        final TextView sendCodeButton = findViewById(R.id.sendCodeButton);
        final Button loginButton = findViewById(R.id.login);
        final TextView switchLoginMethodView = findViewById(R.id.switchLoginMethod);
        loading = findViewById(R.id.loading);

        usernameEdit.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        verifyCodeEdit.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        switchLoginMethodView.setOnClickListener(this);
        usernameEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        verifyCodeEdit.addTextChangedListener(this);
        // 用户协议
        findViewById(R.id.policyPromptTextView).setOnClickListener(this);
        new PolicyLinkHandler(this, findViewById(R.id.policyPromptTextView));
        findViewById(R.id.imageView).setOnClickListener(this);
        findViewById(R.id.passwordImageView).setOnClickListener(this);
        updateUI();

        if(timer == null)
        {
            timer = new Timer();
            // The first tick comes after one second, then one every second; run executes on the
            // Timer's own thread, which is why it only posts a message.
            timer.scheduleAtFixedRate(new TimerTask()
            {
                @Override
                public void run()
                {
                    handler.sendMessage(handler.obtainMessage(WHAT_UPDATE_SEND_CODE_BUTTON));
                }
            }, 1000, 1000);
        }
    }

    private void updateSendCodeButton()
    {
        final TextView sendCodeButton = findViewById(R.id.sendCodeButton);
        if(sendCodeButton != null)
        {
            // The post-decrement shows the current value before lowering it: with times at 50 the
            // label reads 50s and times becomes 49. The tick that sees 1 shows 1s and leaves 0,
            // and the next tick restores the default label.
            if(times > 0)
            {
                sendCodeButton.setText("重新发送（" + (times--) + "s)");
            }
            else
            {
                sendCodeButton.setText(R.string.prompt_send_verify_code);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.sendCodeButton:
            {
                sendVerifyCode();
                break;
            }
            case R.id.login:
            {
                // Disabled before the request to block repeat submissions; WHAT_FAILED or the next
                // text change that passes verifyLoginParameter enables it again.
                view.setEnabled(false);
                onLoginClick();
                break;
            }
            case R.id.switchLoginMethod:
            {
                onSwitchLoginMethod();
                break;
            }
            case R.id.imageView:
            {
                EditText usernameEdit = findViewById(R.id.username);
                usernameEdit.setText("");
                break;
            }
            case R.id.passwordImageView:
            {
                EditText passwordEditText = findViewById(R.id.password);
                // The icon's selected state records whether the password is currently shown, so
                // each tap flips both the input type and that state.
                if(view.isSelected())
                {
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    view.setSelected(false);
                }
                else
                {
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    view.setSelected(true);
                }
                // 移动光标
                passwordEditText.setSelection(passwordEditText.getText().length(), passwordEditText.getText().length());
                break;
            }
        }
        // Runs after every click so that field visibility follows any mode change made by
        // onSwitchLoginMethod.
        updateUI();
    }

    private void onLoginClick()
    {
        // Applies the same rules afterTextChanged uses to enable the button; if they fail, the
        // spinner stays hidden and nothing is sent.
        if(!verifyLoginParameter())
        {
            return;
        }

        loading.setVisibility(View.VISIBLE);

        EditText usernameEdit = findViewById(R.id.username);
        String mobile = usernameEdit.getText().toString();

        // One callback serves both login modes; its results arrive off the main thread and reach
        // the UI through handler.
        LoginCallback loginCallback = new LoginCallback();

        if(loginByPassword)
        {
            // 密码登录
            EditText passwordEdit = findViewById(R.id.password);
            String password = passwordEdit.getText().toString();

            dataSource.login(mobile, password, loginCallback);
        }
        else
        {
            // 验证码登录
            EditText codeEdit = findViewById(R.id.verifyCode);
            String code = codeEdit.getText().toString();

            dataSource.loginByCode(mobile, code, loginCallback);
        }
    }

    private void onSwitchLoginMethod()
    {
        loginByPassword = ! loginByPassword;

        TextView switchLoginMethodView = findViewById(R.id.switchLoginMethod);

        // The label names the mode the user can switch to, not the current one.
        if(loginByPassword)
        {
            // 现在是用密码登录
            switchLoginMethodView.setText("使用验证码登录");
        }
        else
        {
            switchLoginMethodView.setText("使用密码登录");
        }
    }

    /**
     * 发送验证码到服务器。
     * 当到服务器的连接成功建立时就将UI更新了，
     * 也即验证码不一定已经发送到用户手机上，而只是说明服务端应该已经发送验证码了。
     */
    private void sendVerifyCode()
    {
        // 计时器正在计时，验证码发送间隔时间未过。
        if(times > 0)
        {
            return;
        }

        EditText usernameEditText = findViewById(R.id.username);
        String mobile = usernameEditText.getText().toString();
        if(mobile.length() == 0)
        {
            Toast.makeText(this, "必须输入手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        if(!StringUtils.isPhoneNumber(mobile))
        {
            Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_LONG).show();
            return;
        }

        loading.setVisibility(View.VISIBLE);

        // Set before the request so taps during the round trip are blocked. A failure resets it to
        // 0 so the user can retry at once, while success keeps the countdown running.
        times = DEFAULT_MAX_SEND_INTERVAL;
        dataSource.sendCode(mobile, new HttpRequestUtils.HttpCallback<Response>()
        {
            @Override
            public void onFailure(Call call, Exception e)
            {
                super.onFailure(call, e);
                times = 0;
                handler.sendMessage(handler.obtainMessage(SEND_CODE_FAILED));
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                super.onResponse(call, response);
                handler.sendMessage(handler.obtainMessage(SEND_CODE_SUCCESS));
            }
        });
    }

    private void updateUI(Message message)
    {
        switch (message.what)
        {
            case WHAT_UPDATE_SEND_CODE_BUTTON:
            {
                updateSendCodeButton();
                break;
            }
            case WHAT_TOAST:
            {
                Toast.makeText(this, String.valueOf(message.obj), Toast.LENGTH_LONG).show();
                break;
            }
            case WHAT_SUCCESS:
            {
                // Reports success to whichever activity started this one for a result.
                setResult(Activity.RESULT_OK);
                // 结束当前界面
                finish();
                break;
            }
            case WHAT_FAILED:
            {
                // Leaves the entered values in place, so the user can retry once the login button
                // is re-enabled.
                this.loading.setVisibility(View.GONE);
                findViewById(R.id.login).setEnabled(true);
                break;
            }
            case SEND_CODE_SUCCESS:
            {
                this.loading.setVisibility(View.GONE);
                Toast.makeText(this, "验证码发送成功，请等待接收短信", Toast.LENGTH_LONG).show();
                // This call runs outside the timer. On success it shows 50s at once and consumes
                // one second of the cooldown; on failure times is already 0, so the default label
                // returns.
                updateSendCodeButton();
                break;
            }
            case SEND_CODE_FAILED:
            {
                this.loading.setVisibility(View.GONE);
                Toast.makeText(this, "验证码发送失败", Toast.LENGTH_LONG).show();
                updateSendCodeButton();
                break;
            }
        }
    }

    /**
     * Toggles which credential inputs are visible for the current mode; it neither reads nor
     * clears their contents.
     */
    private void updateUI()
    {
        final EditText passwordEditText = findViewById(R.id.password);
        final EditText codeEditText = findViewById(R.id.verifyCode);
        final TextView sendCodeButton = findViewById(R.id.sendCodeButton);
        final ImageView passwordImageView = findViewById(R.id.passwordImageView);

        if(loginByPassword)
        {
            // 使用密码登录
            passwordEditText.setVisibility(View.VISIBLE);
            passwordImageView.setVisibility(View.VISIBLE);
            codeEditText.setVisibility(View.GONE);
            sendCodeButton.setVisibility(View.GONE);
        }
        else
        {
            // 使用验证码登录
            passwordEditText.setVisibility(View.GONE);
            passwordImageView.setVisibility(View.GONE);
            codeEditText.setVisibility(View.VISIBLE);
            sendCodeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        Button loginButton = findViewById(R.id.login);
        // Runs after any edit in the three watched fields and sets the button's enabled state from
        // verifyLoginParameter.
        loginButton.setEnabled(verifyLoginParameter());
    }

    /**
     * Checks only presence and length. Password mode needs a non-blank username and a password of
     * at least 6 characters; code mode needs a non-blank username and a code of exactly 4
     * characters, so 123 fails and 1234 passes. The number's format is checked only in
     * sendVerifyCode.
     */
    private boolean verifyLoginParameter()
    {
        EditText usernameEdit = findViewById(R.id.username);
        if(loginByPassword)
        {
            // 密码登录
            EditText passwordEdit = findViewById(R.id.password);
            return !StringUtils.isBlank(usernameEdit.getText().toString())
                    && !StringUtils.isBlank(passwordEdit.getText().toString())
                    && passwordEdit.getText().toString().length() >= 6;
        }
        else
        {
            // 验证码登录
            EditText codeEdit = findViewById(R.id.verifyCode);
            return !StringUtils.isBlank(usernameEdit.getText().toString())
                    && !StringUtils.isBlank(codeEdit.getText().toString())
                    && codeEdit.getText().toString().length() == 4;
        }
    }

    /**
     * 登录的回调
     */
    class LoginCallback extends HttpRequestUtils.HttpCallback<LoginResponse>
    {
        @Override
        public void onFailure(Call call, Exception e)
        {
            // Messages are handled in the order they are posted, so the error text is shown as a
            // toast before the spinner is hidden and the button re-enabled.
            handler.sendMessage(handler.obtainMessage(WHAT_TOAST, e.getMessage()));
            handler.sendMessage(handler.obtainMessage(WHAT_FAILED, e.getMessage()));
        }

        @Override
        public void onResponse(Call call, LoginResponse result)
        {
            LoggedInUser user = result.getData();
            CachedUserRepository repository = CachedUserRepository.getInstance();
            // Saved before the IM login, so the repository holds the user even when the IM step
            // then fails.
            repository.saveUser(user);

            String userId = user.getId();
            Log.d("测试", "对不对？ " + (getApplicationContext() == ProjectApp.getContext()));
            // 先登录IM再更新界面
            IMManager.getInstance().login(getApplicationContext(), userId, new IMCallback<Void>()
            {
                @Override
                public void onSuccess(Void data)
                {
                    // Posted ahead of WHAT_SUCCESS, whose handling finishes the screen.
                    handler.sendMessage(handler.obtainMessage(WHAT_TOAST, "登录成功"));
                    handler.sendMessage(handler.obtainMessage(WHAT_SUCCESS, "登录成功"));
                }

                @Override
                public void onFailed(int code)
                {
                    // Both IM failure paths re-enable login; a retry repeats the HTTP login in
                    // full before trying IM again.
                    handler.sendMessage(handler.obtainMessage(WHAT_FAILED, String.valueOf(code)));
                    handler.sendMessage(handler.obtainMessage(WHAT_TOAST, "IM登录失败"));
                }

                @Override
                public void onException(Throwable t)
                {
                    Log.e("用户登录", "登录IM出现问题: " + t.getLocalizedMessage(), t);
                    handler.sendMessage(handler.obtainMessage(WHAT_FAILED, t.getMessage()));
                    handler.sendMessage(handler.obtainMessage(WHAT_TOAST, "IM登录异常"));
                }
            });
        }
    }
}
