/*
 * Shows the cached user's profile each time the screen resumes. With no cached user it sends the
 * user to login and fills nothing. Otherwise it sets the avatar and nickname and turns the ID-type
 * label green. The back image returns RESULT_OK and closes the screen, and each of the seven rows
 * opens a web view titled with that row's view ID.
 */
package cn.taltelor.haoyi.activity.ui.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;

import java.util.HashMap;
import java.util.Map;

public class UserDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read in onResume rather than onCreate, so coming back from login checks the cache again.
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) {
            CachedUserRepository.getInstance().gotoLogin(UserDetailActivity.this);
            // Returning here leaves the views unfilled and no click listeners set.
            return;
        }

        ImageView avatarImage = findViewById(R.id.avatar_image);
        avatarImage.setImageBitmap(user.getAvatarImage());

        TextView idType = findViewById(R.id.idType);
        idType.setEnabled(true);
        idType.setTextColor(getResources().getColor(R.color.colorGreen, getTheme()));

        TextView nickname = findViewById(R.id.nickValue);
        nickname.setText(user.getNickName());

        ImageView fallback = findViewById(R.id.fallback);
        fallback.setOnClickListener(v -> {
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        });

        int[] viewIds = new int[] {
                                    R.id.avatarLayout, R.id.nickLayout, R.id.nameLayout, R.id.validateLayout,
                                    R.id.nationLayout, R.id.qualificationLayout, R.id.occupationLayout
        };
        // Each resume sets these listeners again, replacing the ones from the previous resume.
        for (int viewId: viewIds) {
            findViewById(viewId).setOnClickListener(v -> {
                Map<String, Object> params = new HashMap<>();
                // The title holds the numeric resource ID of the clicked row.
                params.put("title", "标题: " + viewId);

                WebViewActivity.start("https://app.example", this, params);
            });
        }
    }

}
