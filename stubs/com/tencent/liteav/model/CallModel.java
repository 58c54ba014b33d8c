/* Stand-in for the TRTC video-call demo module (com.tencent.liteav, source-only over the native TRTC engine): CallModel, the call signalling data read from an offline push. */
package com.tencent.liteav.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallModel implements Serializable {
    public List<String> invitedList = new ArrayList<>();
    public String sender;
}
