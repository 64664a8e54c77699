// The replacement backend server (stubs/server): the app's real backend can't be had here, so this small server on
// 127.0.0.1 stores what the app sends and answers every call it makes. The app's addresses keep their path and go to
// this server's base (ServerSetting, system property "blind.server"): /api/v1/... (main API) and /bt/... (the Bhutan
// base, same API and data), /welcome_screen/{lang}, /images/... (generated solid-colour PNGs), /api/share/... (the
// bookstore catalogue), /audio/... (generated sine-tone WAVs for seeded recordings), /files/... (uploaded files),
// /pages/... (plain pages for the welcome screen's buttons). Seed data: stubs/server/seed.json.
// In tests: val server = StubServer.start(); System.setProperty("blind.server", server.baseUrl); ...; server.stop().
// By hand: java -cp <test class path> stubserver.StubServer [port], port 8080 by default.
package stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

class StubServer private constructor(private val http: HttpServer, private val executor: ExecutorService, val backend: Backend) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    /** The stored data, for a test to look at or arrange (hold the lock: synchronized(server.backend)). */
    val data: Data get() = backend.data
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val media = HashMap<String, ByteArray>()

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    /** Switches the welcome screen's ads on or off (off in the seed). */
    fun setWelcomeAds(enabled: Boolean) = synchronized(backend) { backend.data.welcome.addProperty("enable_ads", enabled) }

    /** A login token for a stored user, as a login would issue, for a test that starts logged in. */
    fun tokenFor(username: String): String = synchronized(backend) { backend.issueToken(username) }

    private fun serve(ex: HttpExchange) = try { answer(ex) } finally { ex.close() }

    private fun answer(ex: HttpExchange) {
        // the raw target: java.net.URI would read a path starting with "//" as a host
        val target = ex.requestURI.toString()
        val path = URLDecoder.decode(target.substringBefore('?').replace("+", "%2B"), "UTF-8").replace(Regex("/+"), "/")
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val params = HashMap(form(target.substringAfter('?', "")))
        val files = HashMap<String, Upload>()
        if (type.startsWith("application/x-www-form-urlencoded")) params += form(String(body, Charsets.UTF_8))
        if (type.startsWith("multipart/form-data")) multipart(body, type.substringAfter("boundary=").trim('"'), params, files)
        val apiPath = listOf("/api/v1/", "/bt/").firstOrNull { path.startsWith(it) }?.let { path.removePrefix(it) }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        val (status, contentType, bytes) = try {
            synchronized(backend) {
                when {
                    apiPath != null -> json(backend.api(ex.requestMethod, apiPath, params, files, String(body, Charsets.UTF_8), token, baseUrl))
                    path.startsWith("/api/share/") -> json(backend.seEd(path.removePrefix("/api/share/"), String(body, Charsets.UTF_8), baseUrl))
                    path.startsWith("/welcome_screen/") -> json(backend.welcome(baseUrl))
                    path.startsWith("/images/") -> Triple(200, "image/png", media.getOrPut(path) { png(path) })
                    path.startsWith("/audio/") -> Triple(200, "audio/wav", media.getOrPut(path) { wav(path, backend.audioSeconds(path)) })
                    path.startsWith("/files/") -> backend.files[path]?.let { Triple(200, mime(path), it) } ?: throw ApiError(404, "No file $path")
                    path.startsWith("/pages/") -> Triple(200, "text/html; charset=utf-8",
                        "<html><body><h1>${path.substringAfterLast('/')}</h1></body></html>".toByteArray())
                    else -> throw ApiError(404, "No route $path")
                }
            }
        } catch (e: ApiError) {
            Triple(e.status, "application/json; charset=utf-8", gson.toJson(mapOf("is_success" to false, "message" to e.message)).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            Triple(500, "application/json; charset=utf-8", gson.toJson(mapOf("is_success" to false, "message" to e.toString())).toByteArray())
        }
        ex.responseHeaders.add("Content-Type", contentType)
        if (ex.requestMethod == "HEAD") {
            ex.sendResponseHeaders(status, -1)
        } else {
            ex.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
            ex.responseBody.write(bytes)
        }
    }

    private fun json(value: Any?) = Triple(200, "application/json; charset=utf-8", gson.toJson(value).toByteArray())

    companion object {
        const val SEED = "stubs/server/seed.json"

        /** Starts on 127.0.0.1 at the port (0: any free port) with fresh data from the seed file. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StubServer {
            val data = GsonBuilder().create().fromJson(File(SEED).readText(), Data::class.java)
            val executor = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StubServer(http, executor, Backend(data))
            http.createContext("/") { server.serve(it) }
            http.executor = executor
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Replacement backend on ${server.baseUrl} (stop with Ctrl-C)")
            Thread.currentThread().join()
        }

        private fun form(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        /** Splits a multipart/form-data body: named text parts go to params, parts with a filename to files. */
        private fun multipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableMap<String, Upload>) {
            val text = String(body, Charsets.ISO_8859_1)
            text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.forEach { part ->
                val headers = part.substringBefore("\r\n\r\n")
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
                val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                if (fileName != null) files[name] = Upload(fileName, content) else params[name] = String(content, Charsets.UTF_8)
            }
        }

        private fun mime(path: String) = when (path.substringAfterLast('.').lowercase()) {
            "mp3" -> "audio/mpeg"; "wav" -> "audio/wav"; "m4a" -> "audio/mp4"; "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"; else -> "application/octet-stream"
        }

        /** A 96x96 PNG of one colour, the colour taken from the path so that images tell apart. */
        private fun png(path: String): ByteArray {
            System.setProperty("java.awt.headless", "true")
            val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
            val rgb = Color.HSBtoRGB((path.hashCode() and 0xffff) / 65535f, 0.5f, 0.85f)
            for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** A mono 16-bit 8 kHz WAV holding a sine tone of the given length, the pitch taken from the path. */
        private fun wav(path: String, seconds: Long): ByteArray {
            val rate = 8000
            val samples = rate * seconds.coerceIn(1, 30).toInt()
            val hz = 330 + (path.hashCode() and 0xff)
            val out = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            out.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(samples * 2)
            for (i in 0 until samples) out.putShort((sin(2 * PI * hz * i / rate) * 8000).toInt().toShort())
            return out.array()
        }
    }
}
