package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

class Route(
        /**
         * Returns this route's [address][Address].
         */
        val address: Address,
        /**
         * Returns the [proxy][Proxy] selected for this route.
         */
        val proxy: Proxy,
        /**
         * Returns the [address][InetSocketAddress] of the IP address and TCP port to connect
         * to.
         */
        val socketAddress: InetSocketAddress
) {

    /**
     * Equal only when address, proxy and socket address all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Route) {
            val route = other as Route?
            return route!!.address.equals(address)
                    && route.proxy.equals(proxy)
                    && route.socketAddress.equals(socketAddress)
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal routes hash alike.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the socket address is shown, so different routes can print alike.
        return "Route{$socketAddress}"
    }
}
