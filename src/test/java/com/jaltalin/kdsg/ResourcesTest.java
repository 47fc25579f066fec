/*
 * Checks how scpay reads the launch-video and login-animation settings from .ini files under the
 * resources path, which the game shadow puts in the app's files folder.
 */
package com.jaltalin.kdsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.fjhnwlkjyxgs.jjsg.sqw.kdsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The launch video and the login animation, read from the game's resources folder.
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private kdsg activity;
    private String res;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(kdsg.class).setup().get();
        res = scpay.scGetResourcesPath();
        // The folders are made up front because writeSDFile opens a FileOutputStream, which
        // creates no folders.
        new java.io.File(res + "common/video").mkdirs();
        new java.io.File(res + "common/config").mkdirs();
    }

    /**
     * Runs one launch through PlayVideo: it expects scpay to start it, checks the video path,
     * fires completion and returns the .ini text as it stands afterwards.
     */
    private String playVideo() {
        scpay.ScPlayVideo();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), intent.getComponent().getClassName());
        PlayVideo player = Robolectric.buildActivity(PlayVideo.class, intent).setup().get();
        // The VideoView is the only child of the content view, since PlayVideo sets it as its
        // whole content.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(res + "common/video/launchvideo.mp4", shadowOf(video).getVideoPath());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
        return FileManage.readSDFile(res + "common/video/isPlayVideo.ini");
    }

    @Test
    public void launchVideo() {
        FileManage.writeSDFile(res + "common/video/launchvideo.mp4", "video");
        scpay.ScPlayVideo();
        // With the video present but no isPlayVideo.ini, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        FileManage.writeSDFile(res + "common/video/isPlayVideo.ini", "isPlayVideo=\"2\"");
        // A value of 2 plays the video and leaves the file unchanged, while 1 plays it once and
        // the file then reads 0, so the next call starts nothing.
        assertEquals("isPlayVideo=\"2\"", playVideo());
        FileManage.writeSDFile(res + "common/video/isPlayVideo.ini", "isPlayVideo=\"1\"");
        assertEquals("isPlayVideo=\"0\"", playVideo());
        scpay.ScPlayVideo();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginAnimation() {
        String ini = res + "common/config/loginAnimationConfig.ini";
        // With no config file the answer is 0, and otherwise it is the quoted isShow value.
        assertEquals(0, scpay.getIsShowLoginAnimation());
        FileManage.writeSDFile(ini, "isShow=\"1\"");
        assertEquals(1, scpay.getIsShowLoginAnimation());
        FileManage.writeSDFile(ini, "isShow=\"0\"");
        assertEquals(0, scpay.getIsShowLoginAnimation());
    }
}
