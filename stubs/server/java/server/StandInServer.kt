/*
 * STAND-IN for the app's own server (register, login, logout, token check, subscription status,
 * purchase check), which cannot be had. A small working HTTP server (JDK com.sun.net.httpserver + Gson)
 * on the loopback address: it keeps users (password as a salted PBKDF2 hash), sign-in tokens, each
 * user's subscription type and expiry, and recorded purchases, in memory, and answers with the JSON
 * that api.ApiService's DTOs read; errors carry {"status":"error","success":false,"message":...}.
 * Run: `server.StandInServer [port]` (default 8089); tests: `StandInServer.start(port).use { ... }`.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class StandInServer private constructor(port: Int) : Closeable {

    private class User(val id: Int, val name: String, val phone: String, val email: String, val salt: ByteArray, val hash: ByteArray) {
        var subscription = 0
        var expiresAt: Instant? = null
    }

    private class Purchase(val user: User, val productId: String)

    private class Reply(val code: Int, val body: Map<String, Any?>)

    private val gson = Gson()
    private val random = SecureRandom()
    private val users = ArrayList<User>()
    private val tokens = HashMap<String, User>()
    private val purchases = HashMap<String, Purchase>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        route("/api/register") { body, _ -> register(body) }
        route("/api/login") { body, _ -> login(body) }
        route("/api/logout") { body, _ -> logout(body) }
        route("/api/verify-token") { body, _ -> verifyToken(body) }
        route("/api/subscription/status") { body, _ -> subscriptionStatus(body) }
        route("/api/subscription/verify-purchase") { body, bearer -> verifyPurchase(body, bearer) }
        http.start()
    }

    override fun close() = http.stop(0)

    private fun route(path: String, handle: (JsonObject, String?) -> Reply) {
        http.createContext(path) { exchange ->
            val reply = try {
                val body = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                synchronized(this) { handle(body, bearer) }
            } catch (e: RuntimeException) {
                fail(400, "درخواست نامعتبر است.")
            }
            val bytes = gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun register(body: JsonObject): Reply {
        val email = body.text("email").trim().lowercase()
        if (users.any { it.email == email }) return fail(409, "این ایمیل قبلاً ثبت شده است.")
        val salt = ByteArray(16).also(random::nextBytes)
        val user = User(users.size + 1, body.text("name"), body.text("phone"), email, salt, hash(body.text("password"), salt))
        users.add(user)
        return ok(201, "ثبت‌نام با موفقیت انجام شد. اکنون وارد شوید.", mapOf("user" to userJson(user)))
    }

    private fun login(body: JsonObject): Reply {
        val email = body.text("email").trim().lowercase()
        val user = users.firstOrNull { it.email == email }
        if (user == null || !hash(body.text("password"), user.salt).contentEquals(user.hash)) {
            return fail(401, "ایمیل یا رمز عبور اشتباه است.")
        }
        val token = ByteArray(32).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = user
        return ok(200, "ورود با موفقیت انجام شد.", mapOf("token" to token, "user" to userJson(user)))
    }

    private fun logout(body: JsonObject): Reply {
        tokens.remove(body.text("token")) ?: return fail(401, "توکن نامعتبر است.")
        return ok(200, "با موفقیت خارج شدید.", null)
    }

    private fun verifyToken(body: JsonObject): Reply {
        val token = body.text("token")
        val user = tokens[token] ?: return fail(401, "توکن نامعتبر است.")
        return ok(200, "توکن معتبر است.", mapOf("token" to token, "user" to userJson(user)))
    }

    private fun subscriptionStatus(body: JsonObject): Reply {
        val user = tokens[body.text("token")] ?: return fail(401, "توکن نامعتبر است.")
        return ok(200, "وضعیت اشتراک", subscriptionJson(user))
    }

    // The purchase token is recorded for the signed-in user; the same token from another user is refused.
    private fun verifyPurchase(body: JsonObject, bearer: String?): Reply {
        val user = tokens[bearer] ?: return fail(401, "توکن نامعتبر است.")
        val purchaseToken = body.text("purchaseToken")
        if (purchaseToken.isBlank()) return fail(422, "توکن خرید خالی است.")
        val recorded = purchases[purchaseToken]
        if (recorded != null && recorded.user !== user) return fail(409, "این خرید قبلاً برای حساب دیگری ثبت شده است.")
        if (recorded == null) {
            purchases[purchaseToken] = Purchase(user, body.text("sku"))
            user.subscription = 1
            user.expiresAt = Instant.now().plus(SUBSCRIPTION_LENGTH)
        }
        return ok(200, "اشتراک ویژه فعال شد.", subscriptionJson(user))
    }

    // A subscription whose expiry has passed is no longer active.
    private fun isExpired(user: User): Boolean {
        val expired = user.expiresAt?.isBefore(Instant.now()) == true
        if (expired) user.subscription = 0
        return expired
    }

    private fun subscriptionJson(user: User) = mapOf(
        "isExpired" to isExpired(user),
        "subscription" to user.subscription,
        "subscriptionExpiresAt" to user.expiresAt?.let(EXPIRY_FORMAT::format)
    )

    private fun userJson(user: User): Map<String, Any?> {
        isExpired(user)
        return mapOf(
            "id" to user.id, "name" to user.name, "email" to user.email, "phone" to user.phone,
            "subscription" to user.subscription, "subscriptionExpiresAt" to user.expiresAt?.let(EXPIRY_FORMAT::format)
        )
    }

    private fun ok(code: Int, message: String, data: Any?) =
        Reply(code, mapOf("status" to "success", "success" to true, "message" to message, "data" to data))

    private fun fail(code: Int, message: String) =
        Reply(code, mapOf("status" to "error", "success" to false, "message" to message))

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun hash(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded

    companion object {
        private val SUBSCRIPTION_LENGTH = Duration.ofDays(30)

        // The app reads expiries as Asia/Tehran wall-clock time in this pattern (AuthStore).
        private val EXPIRY_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Tehran"))

        fun start(port: Int) = StandInServer(port)

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8089
            start(port)
            println("Stand-in server listening on http://${InetAddress.getLoopbackAddress().hostAddress}:$port/")
        }
    }
}
