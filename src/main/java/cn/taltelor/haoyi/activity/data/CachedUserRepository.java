/*
 * Keeps the logged-in user in memory and in a private SharedPreferences file, stored as a
 * Java-serialized LoggedInUser that is AES/CBC encrypted and Base64 encoded. init must run once
 * before getInstance, which otherwise throws. saveUser writes the encrypted form and replaces the
 * in-memory copy. getLoggedInUser loads and decrypts the stored copy lazily on first read, clears
 * storage when decryption fails, and hides an expired user. showLoginIfNeeded uses that result to
 * decide whether to open the login screen.
 */
package cn.taltelor.haoyi.activity.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CachedUserRepository {
    private SharedPreferences sharedPreferences;
    // AES key, also used as the CBC IV; must be 16 bytes
    private static final String CBC_KEY = "CHANGE_ME_16BYTE";
    private static final String USER_CACHE = "USER_CACHE";
    private static final String USER_INFO_KEY = "ENCRYPTED_USER_INFO";
    private static final String ENCRYPT_ALGORITHM = "AES";
    /**
     * In-memory copy of the user: null until saveUser runs or getLoggedInUser decrypts the stored
     * value, and reset to null by deleteUser.
     */
    private LoggedInUser currentUser;
    /**
     * volatile so a thread reading the reference sees the instance set by init; init takes no
     * lock, and each call replaces the previous instance.
     */
    private static volatile CachedUserRepository instance;


    private CachedUserRepository(Context context) {
       sharedPreferences =context.getSharedPreferences(USER_CACHE, Context.MODE_PRIVATE);

    }

    /**
     * Each call builds a new repository, so a user cached by the old one is dropped and the next
     * read reloads it from preferences.
     */
    public static void init(Context context){
        instance = new CachedUserRepository(context);
    }

    public static CachedUserRepository getInstance(){
        if (instance==null){
            throw  new ExceptionInInitializerError("请先在启动的Activity中调用init(Activity)方法。");
        }
        return instance;
    }


    /**
     * Returns true when it has started the login screen, which happens when no user is stored, the
     * stored value cannot be decrypted, or the user is expired.
     */
    public boolean showLoginIfNeeded(Context context) {
        if (getLoggedInUser() == null) {
            gotoLogin(context);
            return true;
        }
        return false;
    }

    public void gotoLogin(Context context) {
        context.startActivity(new Intent(context, UserLoginActivity.class));
    }

    public void saveUser(LoggedInUser user) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // If the cipher fails, encrypt returns null, which the preferences editor treats like
        // removing the key.
        edit.putString(USER_INFO_KEY, encrypt(user));
        // apply writes to disk asynchronously. currentUser is replaced here, so a user cached
        // earlier is not returned any more.
        edit.apply();
        currentUser = user;
    }

    public LoggedInUser getLoggedInUser() {
        if (currentUser==null){
            String encryptedValue = sharedPreferences.getString(USER_INFO_KEY, null);
            if (encryptedValue == null) {
                return null;
            }
            currentUser = decrypt(encryptedValue);
        }
        // Reached when the stored text could not be decrypted or deserialized; removing the broken
        // entry makes later reads take the early null return instead of decrypting again.
        if (currentUser == null) {
            deleteUser();
            return null;
        }
        // An expired user stays both in memory and in storage; only the returned value hides it,
        // so the expiry is checked again on every call.
        if (isExpired(currentUser)) return null;
        return currentUser;
    }

    public void deleteUser() {
        currentUser = null;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(USER_INFO_KEY);
        edit.apply();
    }

    public boolean isExpired(LoggedInUser user) {
        // A null expiry never expires. Example: an expiry of 1,000 ms and a current time of 2,000
        // ms give 1,000 < 2,000, so the user is expired.
        return user == null || (user.getTokenExpireIn()!=null&&user.getTokenExpireIn().getTime() < System.currentTimeMillis());
    }

    /**
     * Serializes the user with Java object streams, encrypts the bytes and Base64-encodes them for
     * storage as a string; I/O failures become a RuntimeException, while cipher failures give
     * null.
     */
    private String encrypt(LoggedInUser currentUser) {
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream)) {
            objectOutputStream.writeObject(currentUser);
            byte[] objectData = byteArrayOutputStream.toByteArray();
            byte[] encryptedData = encrypt(objectData);
            if (encryptedData == null) {
                return null;
            }
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException("无法保存用户数据到本地存储，因为：" + e.getLocalizedMessage(), e);
        }
    }

    private LoggedInUser decrypt(String encryptedValue) {
        // Base64.decode throws IllegalArgumentException on malformed text, and that happens
        // outside the try below, so this case is not turned into null.
        byte[] decryptedBytes = decrypt(Base64.decode(encryptedValue, Base64.DEFAULT));
        if (decryptedBytes == null) {
            return null;
        }
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decryptedBytes);
             ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream)) {
            // Any failure in reading the stream or in the cast is logged and returned as null,
            // which getLoggedInUser treats as corrupt data.
            return (LoggedInUser) objectInputStream.readObject();
        } catch (Exception e) {
            Log.e("security", "解密用户信息出现问题：" + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * AES/CBC with PKCS5 padding rounds the length up to the next multiple of 16. For example, 20
     * bytes become 32, and 32 bytes become 48 because a full padding block is added.
     */
    public byte[] encrypt(byte[] original) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(CBC_KEY.getBytes(), ENCRYPT_ALGORITHM);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(CBC_KEY.getBytes()));
            return cipher.doFinal(original);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            Log.e("USER", "加密用户信息失败：" + e.getLocalizedMessage(), e);
            return null;
        }

    }

    /**
     * Reverses encrypt with the same key and IV; a wrong key or altered data typically surfaces as
     * BadPaddingException, and the method then returns null.
     */
    public byte[] decrypt(byte[] encryption) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(CBC_KEY.getBytes(), ENCRYPT_ALGORITHM);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(CBC_KEY.getBytes()));
            return cipher.doFinal(encryption);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            Log.e("USER", "解密用户信息失败：" + e.getLocalizedMessage(), e);
            return null;
        }
    }

}
