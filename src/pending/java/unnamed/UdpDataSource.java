/*
 * Serves bytes from UDP datagrams as a TransferDataSource stream. open resolves the URI's host and
 * port, then binds either a DatagramSocket or, for a multicast address, a MulticastSocket that
 * joins the group. It sets an 8000 ms receive timeout. read receives a datagram into the 2000-byte
 * buffer only when the previous one is used up and hands it out across calls. close releases the
 * sockets and resets the state. Failures are wrapped in UdpDataSourceException with a reason code.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends TransferDataSource {
    public final int socketTimeoutMs;
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    @Nullable
    public Uri uri;
    @Nullable
    public DatagramSocket socket;
    @Nullable
    public MulticastSocket multicastSocket;
    @Nullable
    public InetAddress address;
    public boolean opened;
    public int remainingBytes;

    public static final class UdpDataSourceException extends TransferException {
        public UdpDataSourceException(int reason, Exception cause) {
            super(reason, cause);
        }
    }

    public UdpDataSource() {
        super(true);
        this.socketTimeoutMs = 8000;
        byte[] buffer = new byte[2000];
        this.packetBuffer = buffer;
        this.packet = new DatagramPacket(buffer, 0, 2000);
    }

    @Override
    @Nullable
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataRequest dataSpec) throws UdpDataSourceException {
        Uri uri = dataSpec.uri;
        this.uri = uri;
        String host = uri.getHost();
        // A URI without a host throws NullPointerException here, before any transfer callback or
        // socket work.
        host.getClass();
        int port = this.uri.getPort();
        onTransferInitializing(dataSpec);
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            this.address = inetAddress;
            // Both socket constructors bind locally to this address and port, so they receive
            // datagrams sent there.
            InetSocketAddress inetSocketAddress = new InetSocketAddress(inetAddress, port);
            if (inetAddress.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(inetSocketAddress);
                this.multicastSocket.joinGroup(this.address);
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(inetSocketAddress);
            }
            // receive blocks for at most 8000 ms before throwing SocketTimeoutException, which
            // read maps to reason 2002.
            this.socket.setSoTimeout(this.socketTimeoutMs);
        } catch (SecurityException e) {
            throw new UdpDataSourceException(2006, e);
        } catch (IOException e2) {
            throw new UdpDataSourceException(2001, e2);
        }
        // opened is set only after the sockets are ready, so close reports onTransferEnded only
        // for a successful open.
        this.opened = true;
        onTransferStarted(dataSpec);
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws UdpDataSourceException {
        // A zero-length request returns 0 without touching the socket.
        if (readLength == 0) {
            return 0;
        }
        // remainingBytes counts the unread bytes of the current datagram; a new one is received
        // only when it reaches 0, and its full length is reported to onBytesTransferred at once.
        if (this.remainingBytes == 0) {
            try {
                DatagramSocket datagramSocket = this.socket;
                datagramSocket.getClass();
                datagramSocket.receive(this.packet);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSourceException(2002, e);
            } catch (IOException e2) {
                throw new UdpDataSourceException(2001, e2);
            }
            int length = this.packet.getLength();
            this.remainingBytes = length;
            onBytesTransferred(length);
        }
        int packetLength = this.packet.getLength();
        int remaining = this.remainingBytes;
        int toCopy = Math.min(remaining, readLength);
        // The copy starts at packetLength - remaining. For a 1500-byte datagram read 1000 at a
        // time, the first call copies bytes 0 to 999 and the next copies the last 500. Datagrams
        // over 2000 bytes are cut to the buffer size by DatagramPacket.
        System.arraycopy(this.packetBuffer, packetLength - remaining, buffer, offset, toCopy);
        this.remainingBytes -= toCopy;
        return toCopy;
    }

    @Override
    public final void close() {
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                // leaveGroup errors are ignored so the socket below is still closed.
                InetAddress groupAddress = this.address;
                groupAddress.getClass();
                multicastSocket.leaveGroup(groupAddress);
            } catch (IOException ignored) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.remainingBytes = 0;
        // Repeated close calls, or close after a failed open, do not report a second transfer end.
        if (this.opened) {
            this.opened = false;
            onTransferEnded();
        }
    }
}
