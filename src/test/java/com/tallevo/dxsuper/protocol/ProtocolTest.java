/*
 * Unit-checks three pieces of the protocol layers: PK's StringUtils.parseIntString, parsing a
 * reply with no data field, and the request signature. The signature case sets the same client and
 * channel keys on DxGameManager and PkGameManager. It then expects DxLoginInfo and PKLoginInfo to
 * sign the same fields to the same MD5, which the test builds by hand.
 */
package com.tallevo.dxsuper.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.selrivik.pksuper.protocol.PKGameResponseResult;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.response.PkUserInfo;
import com.selrivik.pksuper.protocol.utils.PkGameManager;
import com.selrivik.pksuper.protocol.utils.StringUtils;
import com.tallevo.dxsuper.protocol.request.DxLoginInfo;
import com.tallevo.dxsuper.protocol.response.DxUserInfo;
import com.tallevo.dxsuper.protocol.utils.DxGameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void parseIntStringGivesTheIntegerOrZero() {
        assertEquals("12", StringUtils.parseIntString("12"));
        assertEquals("-3", StringUtils.parseIntString("-3"));
        // Text that is not a whole integer, such as "vip3" or "", gives "0" rather than throwing.
        assertEquals("0", StringUtils.parseIntString("vip3"));
        assertEquals("0", StringUtils.parseIntString(""));
    }

    @Test
    public void replyWithoutDataParsesToNull() {
        // The reply has code and msg only; with no data, parseDataObject gives null for both
        // layers' result types.
        String reply = "{\"code\":200,\"msg\":\"success\"}";
        assertNull(new Gson().fromJson(reply, DXGameResponseResult.class).parseDataObject(DxUserInfo.class));
        assertNull(new Gson().fromJson(reply, PKGameResponseResult.class).parseDataObject(PkUserInfo.class));
    }

    /**
     * The signature is the MD5 of: method, the encoded path, the encoded sorted non-empty
     * parameters, the client key and the channel key.
     */
    @Test
    public void requestSignatureCoversSortedParametersAndBothKeys() throws Exception {
        DxGameManager.getInstance().setHsClientKey("ck");
        DxGameManager.getInstance().getConfiguration().setHsChannelKey("chk");
        DxLoginInfo dx = new DxLoginInfo();
        dx.setChannel_user_id("u 1");
        dx.setAccess_token("t/1");
        // Parameters are sorted by name (access_token before channel_user_id) and joined as
        // name=value with &. That string is encoded once, so / becomes %2F, = becomes %3D, &
        // becomes %26 and the space becomes %20. It is joined by & after POST and user%2Flogin,
        // then followed by ck and chk.
        String expected = md5("POST&user%2Flogin&access_token%3Dt%2F1%26channel_user_id%3Du%201&ck&chk");
        assertEquals(expected, dx.generateSignString("POST", "user/login"));

        PkGameManager.getInstance().setHsClientKey("ck");
        PkGameManager.getInstance().getConfiguration().setHsChannelKey("chk");
        PKLoginInfo pk = new PKLoginInfo();
        pk.setChannel_user_id("u 1");
        pk.setAccess_token("t/1");
        // PK signs the same way, so one expected string serves both.
        assertEquals(expected, pk.generateSignString("POST", "user/login"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as non-negative, and %032x puts back leading zeros that plain
        // hex would drop, giving 32 lowercase hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
