/* Stand-in for the TRTC video-call demo module (com.tencent.liteav, source-only over the native TRTC engine): UserModel, a call participant. */
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userAvatar;
    public String userName;
}
