/*
 * Robolectric tests for MyFtpActivity and the MyService it binds. Fake ConnectivityManager
 * callbacks drive the form's enabled state and address label, and a real server on port 2121 is
 * exercised with Apache Commons Net's FTPClient. setUp must register the service binder before the
 * activity is built, then takes the one network callback the activity registered. tearDown runs
 * the activity through pause, stop and destroy and idles the looper.
 */
package com.android.ftpeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.Tool.androidtools.ui.activity.MyFtpActivity;
import com.android.ftpeasy.service.MyService;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MyFtpActivity> controller;
    private MyFtpActivity activity;
    private ConnectivityManager.NetworkCallback network;

    @Before
    public void setUp() {
        // the system's part: binding hands over the binder of a real MyService
        MyService service = Robolectric.buildService(MyService.class).create().get();
        // Registering the binder before setup means the activity's bindService is answered with
        // this real service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MyService.class), service.onBind(null));
        controller = Robolectric.buildActivity(MyFtpActivity.class).setup();
        activity = controller.get();
        // Takes the first registered network callback; the rotation check below shows the activity
        // keeps exactly one.
        network = shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()
                .iterator().next();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        shadowMainLooper().idle();
    }

    /**
     * Reports network 1 as validated with the given transport, then idles so any UI update queued
     * on the main looper runs.
     */
    private void transport(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        network.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps);
        shadowMainLooper().idle();
    }

    private Button button() {
        return activity.findViewById(R.id.Start_or_close);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Fills both fields and taps the start button; the same button stops a running server.
     */
    private void create(String name, String password) {
        field(R.id.user_name).setText(name);
        field(R.id.user_passwd).setText(password);
        button().performClick();
        shadowMainLooper().idle();
    }

    /**
     * Returns null after disconnecting when the server rejects the credentials; connect throws
     * ConnectException when nothing listens, which the stop check relies on.
     */
    private FTPClient login(String name, String password) throws IOException {
        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", 2121);
        if (!client.login(name, password)) {
            client.disconnect();
            return null;
        }
        // Passive mode makes the client open data connections to the server, and binary type keeps
        // the bytes unchanged on store and retrieve.
        client.enterLocalPassiveMode();
        client.setFileType(FTP.BINARY_FILE_TYPE);
        return client;
    }

    @Test
    public void wifiEnablesTheFormCellularAndLossDisableIt() throws Exception {
        // No capabilities have been reported yet, so the button starts disabled.
        assertFalse(button().isEnabled());
        transport(NetworkCapabilities.TRANSPORT_WIFI);
        assertTrue(button().isEnabled());
        assertEquals("点击创建", button().getText().toString());
        assertTrue(field(R.id.user_name).isEnabled());
        assertEquals(R.drawable.ic_baseline_wifi_24,
                shadowOf(((android.widget.ImageView) activity.findViewById(R.id.wifi_state_ic)).getDrawable()).getCreatedFromResId());

        // Given an IPv6 link-local address and an IPv4 address, the label uses the IPv4 one with
        // port 2121.
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("fe80::1"), 64));
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("192.168.1.5"), 24));
        network.onLinkPropertiesChanged(ShadowNetwork.newInstance(1), link);
        shadowMainLooper().idle();
        assertEquals("ftp://192.168.1.5:2121", ((TextView) activity.findViewById(R.id.wifi_ip_address)).getText().toString());

        // Cellular disables the whole form and shows the disconnected text, yet address changes
        // still update the label below.
        transport(NetworkCapabilities.TRANSPORT_CELLULAR);
        assertFalse(button().isEnabled());
        assertFalse(field(R.id.user_passwd).isEnabled());
        assertEquals(app.getString(R.string.wifiDisconnection), button().getText().toString());

        LinkProperties ipv4Only = new LinkProperties();
        ipv4Only.addLinkAddress(new LinkAddress(InetAddress.getByName("192.168.1.7"), 24));
        network.onLinkPropertiesChanged(ShadowNetwork.newInstance(1), ipv4Only);
        shadowMainLooper().idle();
        assertEquals("ftp://192.168.1.7:2121", ((TextView) activity.findViewById(R.id.wifi_ip_address)).getText().toString());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // After recreate there is still one callback, so it survives the configuration change; a
        // second screen that is fully destroyed removes its own callback, leaving the count at 1.
        controller.recreate();
        activity = controller.get();
        assertEquals("one callback after rotation", 1, shadowOf(connectivity).getNetworkCallbacks().size());
        Robolectric.buildActivity(MyFtpActivity.class).setup().pause().stop().destroy();
        assertEquals("a cleared view model unregisters its callback", 1, shadowOf(connectivity).getNetworkCallbacks().size());
    }

    @Test
    public void createStartsAServerThatAnFtpClientUsesAndStopEndsIt() throws Exception {
        Permissions.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        transport(NetworkCapabilities.TRANSPORT_WIFI);
        // Creating starts MyService, switches the button to its stop text and locks the fields.
        create("user", "secret1");

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        assertEquals("停止FTP服务", button().getText().toString());
        assertFalse(field(R.id.user_name).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wifi_ip_address).getVisibility());

        // A wrong password is refused; a correct login then stores, lists and reads back the same
        // bytes.
        assertNull("wrong password", login("user", "wrong!!"));
        FTPClient client = login("user", "secret1");
        assertNotNull(client);
        byte[] data = "hello ftp".getBytes(StandardCharsets.UTF_8);
        assertTrue(client.storeFile("hello.txt", new ByteArrayInputStream(data)));
        assertTrue(Arrays.asList(client.listNames()).contains("hello.txt"));
        ByteArrayOutputStream back = new ByteArrayOutputStream();
        assertTrue(client.retrieveFile("hello.txt", back));
        assertEquals("hello ftp", back.toString("UTF-8"));
        client.logout();
        client.disconnect();

        // A second click stops the service and unlocks the form; a later connect is refused
        // because nothing listens on 2121 any more.
        button().performClick();
        shadowMainLooper().idle();
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("点击创建", button().getText().toString());
        assertTrue(field(R.id.user_name).isEnabled());
        try {
            login("user", "secret1");
            throw new AssertionError("server still answers");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void shortInputShowsBothErrorsAndStartsNothing() {
        Permissions.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        transport(NetworkCapabilities.TRANSPORT_WIFI);
        // Both values, including the name with a trailing space, are rejected with field errors,
        // and no service starts.
        create("abc ", "12345");

        assertNotNull(field(R.id.user_name).getError());
        assertNotNull(field(R.id.user_passwd).getError());
        assertEquals("点击创建", button().getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void missingPermissionsShowTheTip() {
        transport(NetworkCapabilities.TRANSPORT_WIFI);
        // Without storage permissions the tip text appears somewhere in the window and nothing
        // starts.
        create("user", "secret1");

        assertTrue(AppHost.texts(activity.getWindow().getDecorView()).contains(app.getString(R.string.tip)));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void losingTheNetworkStopsARunningServer() {
        Permissions.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        transport(NetworkCapabilities.TRANSPORT_WIFI);
        create("user", "secret1");

        // Losing the network stops a running server and disables the button; validated Wi-Fi
        // brings the create text back.
        network.onLost(ShadowNetwork.newInstance(1));
        shadowMainLooper().idle();
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(button().isEnabled());
        transport(NetworkCapabilities.TRANSPORT_WIFI);
        assertEquals("点击创建", button().getText().toString());
    }
}
