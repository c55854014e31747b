/*
 * Robolectric tests of the client layer for Google Play services. One test sends telemetry through
 * TelemetryClient to a local service registered for the Play services component. Others check the
 * failure codes for a missing or outdated package, how a bind that never calls back is reported,
 * and how the binder proxy and stub answer raw transactions. Before each test the shared
 * supervisor is dropped and the service is re-registered.
 */
package ru.quavilio.mondic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import api.ApiSettings;

import app.gms.AccountAccessorProxy;
import app.gms.ConnectionHandler;
import app.gms.ConnectionKey;
import app.gms.GmsClientSupervisor;
import app.records.DataRecord;
import app.wrapper.BytesBinder;

import client.TelemetryOptions;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.TelemetryServiceStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.AsyncResult;

import telemetry.TelemetryClient;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelemetryServiceStandIn playServices = new TelemetryServiceStandIn();

    @Before
    public void newSupervisor() {
        // Dropping the shared supervisor keeps connections from earlier tests out of the counts
        // asserted here.
        GmsClientSupervisor.instance = null;
        // Binds to this component reach the local service, so whatever the client sends lands in
        // its received list.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "TelemetryService"), playServices);
    }

    /**
     * The version code decides the outcome: 210000000 connects, while 1 fails with code 2.
     */
    private void installPlayServices(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * A null looper means the main looper, which is idled so the connect, send and disconnect have
     * all run before the result is returned.
     */
    private AsyncResult send(int version) {
        AsyncResult result = new TelemetryClient(app, TelemetryClient.API, new TelemetryOptions("ClientTelemetry.API"), new ApiSettings(null)).sendData(new TelemetryData(version));
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void telemetryReachesPlayServicesAndTheIdleConnectionIsReleased() {
        installPlayServices(210000000);
        AsyncResult result = send(7);
        assertTrue(result.isSuccessful());
        // Config version 7 read on the service side shows that the parcel arrived intact.
        assertEquals(7, playServices.received.get(0).telemetryConfigVersion);
        // After the client disconnects, the supervisor still holds the connection and nothing is
        // unbound yet.
        assertEquals(1, GmsClientSupervisor.instance.connections.size());
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());

        // Advancing the clock by the idle delay lets the release run: the connection is dropped
        // and exactly one unbind is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GmsClientSupervisor.IDLE_DELAY));
        assertTrue(GmsClientSupervisor.instance.connections.isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void withoutPlayServicesOrWithAnOldOneNothingIsSent() {
        // With no package installed the result completes with code 1.
        AsyncResult missing = send(1);
        assertTrue(missing.complete);
        assertTrue(missing.exception.getMessage().endsWith("code 1"));

        installPlayServices(1);
        AsyncResult old = send(2);
        // An outdated package gives code 2; in both cases nothing is bound and the service
        // receives nothing.
        assertTrue(old.exception.getMessage().endsWith("code 2"));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertTrue(playServices.received.isEmpty());
    }

    @Test
    public void aBindWithNoCallbackInTimeIsReportedDisconnected() {
        GmsClientSupervisor supervisor = GmsClientSupervisor.getInstance(app);
        ConnectionKey key = new ConnectionKey("com.google.android.gms.common.telemetry.service.START", "com.google.android.gms", false);
        List<ComponentName> lost = new ArrayList<>();
        ServiceConnection client = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            public void onServiceDisconnected(ComponentName name) {
                lost.add(name);
            }
        };
        assertTrue(supervisor.bind(key, client, "test", new Bundle()));
        // Handling message 1 with the key directly takes the no-callback path without waiting for
        // real time to pass.
        new ConnectionHandler(supervisor).handleMessage(Message.obtain(null, 1, key));
        // The waiting connection is told it lost a component named unknown under the Play services
        // package.
        assertEquals(List.of(new ComponentName("com.google.android.gms", "unknown")), lost);
    }

    @Test
    public void binderPiecesAnswerTheirTransactions() throws Exception {
        Account account = new Account("user@vendor.example", "com.google");
        // The anonymous binder checks the IAccountAccessor token, then writes a no-exception
        // header, a presence flag and the account. It accepts only code 2, so getAccount must send
        // code 2 and read the flag first.
        AccountAccessorProxy proxy = new AccountAccessorProxy(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.IAccountAccessor");
                reply.writeNoException();
                reply.writeInt(1);
                account.writeToParcel(reply, 0);
                return code == 2;
            }
        });
        assertEquals(account, proxy.getAccount());

        byte[] bytes = {1, 2, 3};
        DataRecord record = new DataRecord(bytes);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The stub expects the ICertData token that its constructor registered.
        data.writeInterfaceToken("com.google.android.gms.common.internal.ICertData");
        // Code 1 replies with the bytes wrapped in a BytesBinder, which comes back as the same
        // object in-process.
        assertTrue(record.transact(1, data, reply, 0));
        reply.readException();
        assertArrayEquals(bytes, ((BytesBinder) reply.readStrongBinder()).bytes);

        // Shrinking the reply to zero also resets its position, so the next answer is read from
        // the start.
        reply.setDataSize(0);
        assertTrue(record.transact(2, data, reply, 0));
        reply.readException();
        // Code 2 answers with the record's code, the hash of its bytes.
        assertEquals(record.code, reply.readInt());
        // Code 3 is not handled, so transact returns false.
        assertFalse(record.transact(3, data, reply, 0));
    }
}
