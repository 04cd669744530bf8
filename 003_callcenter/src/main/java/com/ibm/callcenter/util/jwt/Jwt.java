/*
 * Checks and reissues HS256-signed tokens with one shared MAC key. Both public methods first call
 * verifiedClaims, which parses the token and checks its signature but not its expiry. validToken
 * then classifies the result as VALID, EXPIRED or INVALID. updateToken re-signs the same claims
 * with a new lifetime.
 */
package com.ibm.callcenter.util.jwt;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 单点登录令牌（HS256）。密钥取自配置 jwt.secret（至少 32 个字符），载荷中 userId 为客服ID，exp 为过期时间
 */
@Component
public class Jwt {

    /**
     * The key is static but is filled by Spring through the instance setter below, so the static
     * methods work only after this bean has been created. The Nimbus MAC classes reject a key
     * shorter than 256 bits with a JOSEException, which these methods turn into INVALID or null.
     */
    private static byte[] secret;

    @Value("${jwt.secret}")
    public void setSecret(String value) {
        secret = value.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 校验令牌，返回 state（TokenState 的名称）；有效或过期时还有 userId（Long）
     */
    public static Map<String, Object> validToken(String token) {
        Map<String, Object> result = new HashMap<String, Object>();
        JWTClaimsSet claims = verifiedClaims(token);
        if (claims == null) {
            result.put("state", TokenState.INVALID.name());
            return result;
        }
        try {
            // The userId is stored before the expiry check, so an expired token still reports
            // whose it was. A claim that is not a number ends in INVALID.
            result.put("userId", claims.getLongClaim("userId"));
        } catch (ParseException e) {
            result.put("state", TokenState.INVALID.name());
            return result;
        }
        Date exp = claims.getExpirationTime();
        // A token without an exp claim counts as VALID and never expires here.
        if (exp != null && exp.before(new Date())) {
            result.put("state", TokenState.EXPIRED.name());
        } else {
            result.put("state", TokenState.VALID.name());
        }
        return result;
    }

    /**
     * 以原令牌的载荷签发新令牌，有效期 ttlMillis 毫秒；原令牌签名不对时返回 null
     */
    public static String updateToken(String token, long ttlMillis) {
        JWTClaimsSet claims = verifiedClaims(token);
        if (claims == null) {
            return null;
        }
        // The builder copies every claim, userId included, and replaces only iat and exp. Because
        // expiry is not checked, an expired but correctly signed token can be renewed. Example:
        // ttlMillis 1800000 gives a token expiring 30 minutes from now.
        JWTClaimsSet renewed = new JWTClaimsSet.Builder(claims)
                .issueTime(new Date())
                .expirationTime(new Date(System.currentTimeMillis() + ttlMillis))
                .build();
        try {
            SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), renewed);
            jwt.sign(new MACSigner(secret));
            return jwt.serialize();
        } catch (JOSEException e) {
            return null;
        }
    }

    /**
     * 解析并验签，失败返回 null（不看是否过期）
     */
    private static JWTClaimsSet verifiedClaims(String token) {
        try {
            SignedJWT jwt = SignedJWT.parse(token);
            // Any parse or key error, or a signature mismatch, returns null; callers treat null as
            // invalid.
            if (!jwt.verify(new MACVerifier(secret))) {
                return null;
            }
            return jwt.getJWTClaimsSet();
        } catch (ParseException e) {
            return null;
        } catch (JOSEException e) {
            return null;
        }
    }
}
