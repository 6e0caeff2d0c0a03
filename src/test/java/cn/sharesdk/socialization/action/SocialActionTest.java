/*
 * Builds one comment, one like and one share action on a Service and checks the event map each
 * toMap returns. The comment map carries topic, title, platform, content, comment id, user fields,
 * and rubbish as 1. The like map leaves out rubbish, snsuid and commentid even though rubbish was
 * set. The share map carries a shareId starting with the platform id and a dash, plus a content
 * map holding the share text beside the caller's user data.
 */
package cn.sharesdk.socialization.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Service;
import cn.sharesdk.framework.ShareSDK;

import com.tv.jalnoren.song2.GameTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SocialActionTest extends GameTest {

    @Test
    public void eachActionBuildsItsEventMap() throws Exception {
        ShareSDK.getPlatform(main, "SinaWeibo").authorize();
        Service service = new Service(main);

        CommentAction comment = new CommentAction(service);
        comment.setPlatformId(1);
        comment.setTopicId("t1");
        comment.setTitle("Song");
        comment.setContent("nice");
        comment.setCommentId("c9");
        comment.setRubbish(true);
        Map<?, ?> map = comment.toMap();
        assertEquals("COMMENT", map.get("type"));
        assertEquals("t1", map.get("topicid"));
        assertEquals("Song", map.get("title"));
        assertEquals(1, map.get("snsplat"));
        assertEquals("sinaweibo-1-1001", map.get("snsuid"));
        // This is compared as one exact pipe-separated string, so any change to field order or
        // escaping fails here.
        assertEquals("sinaweibo_parent|http%3A%2F%2Fimg.example%2Fsinaweibo.png|f||||||||||||", map.get("snsUserData"));
        assertEquals("nice", map.get("content"));
        assertEquals("c9", map.get("commentid"));
        assertEquals(1, map.get("rubbish"));

        LikeAction like = new LikeAction(service);
        like.setPlatformId(2);
        like.setRubbish(true);
        map = like.toMap();
        assertEquals("LIKE", map.get("type"));
        assertFalse(map.containsKey("rubbish"));
        assertFalse(map.containsKey("snsuid"));
        assertFalse(map.containsKey("commentid"));

        ShareAction share = new ShareAction(service);
        share.setPlatformId(99);
        Facebook.ShareParams params = new Facebook.ShareParams();
        params.setText("la la");
        HashMap<String, String> userData = new HashMap<String, String>();
        userData.put("level", "3");
        share.setShareParams(params, userData);
        map = share.toMap();
        assertEquals("SHARE", map.get("type"));
        assertTrue(((String) map.get("shareId")).startsWith("99-"));
        // The content map is copied into a TreeMap so its keys print sorted and the string
        // comparison does not depend on map order.
        assertEquals("{level=3, text=la la}", new java.util.TreeMap<Object, Object>((Map<?, ?>) map.get("content"))
                .toString());
        assertFalse(map.containsKey("snsplat"));
        assertFalse(map.containsKey("rubbish"));
    }
}
