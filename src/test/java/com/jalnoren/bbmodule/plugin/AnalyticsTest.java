/*
 * Checks that UmengBo and TalkingDataBo pass begin, end and event calls on to their analytics
 * libraries, reading the forwarded calls back from out. It also checks that bad JSON is reported
 * instead of sent, and that clearing the matching Const.ENABLE_ flag silences all three calls.
 */
package com.jalnoren.bbmodule.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalnoren.bbmodule.system.jni.plugin.manage.TalkingDataBo;
import com.jalnoren.bbmodule.system.jni.plugin.manage.UmengBo;
import com.ralbetec.framework.constant.Const;
import com.tv.jalnoren.song2.GameTest;
import com.umeng.fb.ConversationActivity;

import org.junit.Test;

public class AnalyticsTest extends GameTest {

    @Test
    public void umengEventsAreTimedAndSentOnlyWhenEnabled() {
        UmengBo.trackBeginUMeng("level1");
        UmengBo.trackEndUMeng("level1");
        UmengBo.sendEventUMeng("win", "{\"stars\":\"3\"}");
        assertEquals("[Umeng] onEventBegin Main level1\n[Umeng] onEventEnd Main level1\n"
                + "[Umeng] onEvent Main win {stars=3}\n", out.take());

        // stars=3 is not JSON, so only the plugin's error line appears and no event is forwarded.
        UmengBo.sendEventUMeng("win", "stars=3");
        String error = out.take();
        assertTrue(error.contains("[PluginUmeng]sendEventUMeng(..)"));
        assertFalse(error.contains("[Umeng]"));

        // With the flag off, begin, end and a valid event all produce no output.
        Const.ENABLE_UMENG = false;
        UmengBo.trackBeginUMeng("level1");
        UmengBo.trackEndUMeng("level1");
        UmengBo.sendEventUMeng("win", "{}");
        assertEquals("", out.take());
    }

    @Test
    public void feedbackOpensTheUmengFeedbackScreen() {
        // feedback starts the library's feedback screen, ConversationActivity.
        UmengBo.feedback();
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void talkingDataEventsAreTimedAndSentOnlyWhenEnabled() {
        TalkingDataBo.trackBeginTD("level1");
        TalkingDataBo.trackEndTD("level1");
        // The numeric 3 here and the string "3" in the other test both print as stars=3.
        TalkingDataBo.sendEventTD("win", "{\"stars\":3}");
        assertEquals("[TalkingData] onPageStart Main level1\n[TalkingData] onPageEnd Main level1\n"
                + "[TalkingData] onEvent Main win {stars=3}\n", out.take());

        // [1 is unterminated JSON and is reported the same way, with nothing forwarded.
        TalkingDataBo.sendEventTD("win", "[1");
        String error = out.take();
        assertTrue(error.contains("[PluginTalkingData]sendEventTD(..)"));
        assertFalse(error.contains("[TalkingData]"));

        Const.ENABLE_TALKINGDATA = false;
        TalkingDataBo.trackBeginTD("level1");
        TalkingDataBo.trackEndTD("level1");
        TalkingDataBo.sendEventTD("win", "{}");
        assertEquals("", out.take());
    }
}
