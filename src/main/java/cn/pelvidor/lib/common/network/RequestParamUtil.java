/*
 * Builds MD5 request signatures from parameters and decrypts RSA-encrypted strings. Each sign
 * method sorts pairs by key with a TreeMap, joins the kept pairs as key=value with '&', optionally
 * appends the access token, and hashes the result with MD5.MD5Encode. The object variants first
 * flatten an object's instance fields into such a map via transBean2Map. decrypt stands alone, and
 * nothing here holds state.
 */
package cn.pelvidor.lib.common.network;

import android.util.Base64;

import cn.pelvidor.lib.base.util.MD5;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import timber.log.Timber;

public class RequestParamUtil {



    /**
     * 参数按键值字母升序排序以及签名处理
     */
    public static String alphabetOrderSign(Map map, String token) {
        StringBuffer res = new StringBuffer();
        // Copying into a TreeMap orders keys by natural String order, so {b=2, a=1} gives
        // "a=1&b=2"; a null key in the source map makes this copy throw.
        TreeMap<String, Object> treeMap = new TreeMap<>(map);
        for (String key : treeMap.keySet()) {
            Object value = treeMap.get(key);
            if (key != null && value != null) {
                res.append(key + "=" + value + "&");
            }
        }
        // Drops the trailing '&'; if no pair was appended the buffer is empty and this throws
        // StringIndexOutOfBoundsException.
        res.deleteCharAt(res.length() - 1);
        // The token goes after the sorted pairs rather than being sorted with them, so
        // "a=1&b=2&access_token=t" is hashed, while the log line below omits the token.
        String encodeParam = res.toString() + "&access_token=" + token;
        Timber.d(res.toString());
        return MD5.MD5Encode(encodeParam);
    }

    /**
     * 参数按键值字母升序排序以及签名处理(含keySign参数)
     */
    public static String alphabetOrderSignObj(Object o, String token) {
        StringBuffer res = new StringBuffer();
        // Same scheme as alphabetOrderSign, but field names of the object serve as keys.
        TreeMap<String, Object> treeMap = transBean2Map(o);
        for (String key : treeMap.keySet()) {
            Object value = treeMap.get(key);
            if (key != null && value != null) {
                res.append(key + "=" + value + "&");
            }
        }
        res.deleteCharAt(res.length() - 1);
        String encodeParam = res.toString() + "&access_token=" + token;
        Timber.d(res.toString());
        return MD5.MD5Encode(encodeParam);
    }

    public static String mapAlphabetOrderSignWithoutToken(Map<String, Object> map) {
        StringBuffer res = new StringBuffer();
        TreeMap<String, Object> treeMap = new TreeMap<>(map);
        for (String key : treeMap.keySet()) {
            Object value = treeMap.get(key);
            // Pairs keyed "keySign" are left out, so a signature already in the map does not feed
            // into its own hash; no token is added.
            if (key != null && value != null && !"keySign".equals(key)) {
                res.append(key + "=" + value + "&");
            }
        }
        res.deleteCharAt(res.length() - 1);
        String encodeParam = res.toString();
        Timber.tag("sign").d(encodeParam);
        return MD5.MD5Encode(encodeParam);
    }

    public static String alphabetOrderSignWithoutToken(Object o) {
        StringBuffer res = new StringBuffer();
        TreeMap<String, Object> treeMap = transBean2Map(o);
        for (String key : treeMap.keySet()) {
            Object value = treeMap.get(key);
            // Besides null values and the "keySign" key, values equal to "" are skipped, so a
            // field set to "" signs the same as a null one.
            if (key != null && value != null && !"".equals(value) &&!"keySign".equals(key)) {
                res.append(key + "=" + value + "&");
            }
        }
        res.deleteCharAt(res.length() - 1);
        String encodeParam = res.toString();
        Timber.tag("sign").d(encodeParam);
        return MD5.MD5Encode(encodeParam);
    }


    public static TreeMap transBean2Map(Object o) {
        TreeMap<String, Object> treeMap = null;
        ArrayList<Class> classList = new ArrayList<Class>();
        try {
            treeMap = new TreeMap<>();
            Class tempClass = o.getClass();
            // Collects the runtime class and its superclasses up to, but not including, Object.
            while (!tempClass.equals(Object.class)) {
                classList.add(tempClass);
                tempClass = tempClass.getSuperclass();
            }
            // Subclass fields are visited first, so if a superclass declares a field with the same
            // name, its value is put last and wins.
            for (Class clazz : classList) {
                Field[] fields = clazz.getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    if ("serialVersionUID".equals(field.getName())) {
                        continue;
                    }
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    //过滤已存在的秘钥key
                    if ("key_sign".equals(field.getName())){
                        continue;
                    }
                    // Makes private fields readable; values are stored as-is, nulls included, and
                    // the sign methods filter them later.
                    field.setAccessible(true);
                    Object object = field.get(o);
                    treeMap.put(field.getName(), object);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards any exception thrown in the try block, so on failure
            // the caller gets the fields gathered so far, or an empty map, and no exception.
            return treeMap;
        }
    }


    /**
     * Reads the Base64 key as a PKCS#8 RSA private key and decrypts the Base64 ciphertext in one
     * doFinal call, so the input must fit a single RSA block; the plaintext is decoded as UTF-8.
     */
    public static String decrypt(String codeStr, String private_key) throws Exception {
        byte[] decoded = Base64.decode(private_key, Base64.DEFAULT);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(decoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] data = Base64.decode(codeStr, Base64.NO_WRAP);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(cipher.doFinal(data));
        byte[] result = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return new String(result, "UTF-8");
    }
}
