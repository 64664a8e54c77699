// Part of the replacement backend server (stubs/server): the app's real backend can't be had here. This file holds
// the stored data (seeded from stubs/server/seed.json) and answers the main API (/api/v1/..., the same under /bt/...),
// the welcome-screen settings and the bookstore catalogue from what was stored. StubServer.kt is the HTTP side.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

/**
 * Keeps every record in one Data object, with login tokens and uploaded files held in memory, and
 * answers each call by matching the string "METHOD path". Login, Facebook login, password reset
 * and sign-up need no token. Any other route needs a token from issueToken or fails with a 401
 * ApiError, and most act for the sent user_id or else the token's user. Answers are maps built on
 * each call from the records, with rate, percent and listen counts worked out then. New ids count
 * up from one above the seeded maximum, and paths starting with "/" get the base prefixed.
 */
class User(
    var id: Long = 0, var username: String = "", var password: String = "", var role: String = "volunteer",
    var firstName: String = "", var lastName: String = "", var nickName: String = "", var email: String = "",
    var language: String = "en", var image: String = "", var facebookToken: String = "",
    var notificationToken: String = "", var deviceId: String = ""
) {
    val fullName get() = "$firstName $lastName".trim()
}

class Category(var id: Long = 0, var name: String = "")
class Author(var id: Long = 0, var name: String = "")

class Chapter(
    var id: Long = 0, var name: String = "", var sound: String = "", var userId: Long = 0, var duration: Long = 0,
    var recordDate: Long = 0, var old: Boolean = false, var sub: MutableList<Chapter> = ArrayList()
)

/** A book (type 1) or an article (type 2). */
class Book(
    var id: Long = 0, var type: Int = 1, var name: String = "", var detail: String = "", var author: String = "",
    var publisher: String = "", var translator: String = "", var isbn: String = "", var categoryId: Long = 0,
    var numPage: Int = 0, var isPublic: Boolean = true, var ownerId: Long = 0, var created: Long = 0,
    var modified: Long = 0, var image: String = "", var example: Boolean = false,
    var favorites: MutableList<Long> = ArrayList(), var chapters: MutableList<Chapter> = ArrayList()
)

class Comment(var bookId: Long = 0, var userId: Long = 0, var rate: Double = 0.0, var message: String = "", var date: Long = 0)
class Request(var userId: Long = 0, var type: Int = 1, var name: String = "", var author: String = "", var publisher: String = "", var date: Long = 0)
class Notification(
    var id: Long = 0, var userId: Long = 0, var title: String = "", var body: String = "", var sender: String = "",
    var read: Boolean = false, var createdAt: Long = 0
)
class Listen(var userId: Long = 0, var bookId: Long = 0, var chapterId: Long = 0, var seconds: Long = 0, var position: Long = 0, var date: Long = 0)

/** Everything the server stores; seed.json has this shape. welcome and seEd keep the app's own JSON keys. */
class Data(
    var users: MutableList<User> = ArrayList(), var bookCategories: MutableList<Category> = ArrayList(),
    var articleCategories: MutableList<Category> = ArrayList(), var authors: MutableList<Author> = ArrayList(),
    var books: MutableList<Book> = ArrayList(), var comments: MutableList<Comment> = ArrayList(),
    var requests: MutableList<Request> = ArrayList(), var notifications: MutableList<Notification> = ArrayList(),
    var listens: MutableList<Listen> = ArrayList(), var welcome: JsonObject = JsonObject(),
    var seEd: MutableList<JsonObject> = ArrayList()
)

class Upload(val fileName: String, val bytes: ByteArray)

/** An answer with a status other than 200: {"is_success": false, "message": ...}. */
class ApiError(val status: Int, message: String) : Exception(message)

class Backend(val data: Data) {
    private val gson = Gson()
    private val tokens = HashMap<String, Long>()
    /** Uploaded files by their path on the server (/files/N/name). */
    val files = HashMap<String, ByteArray>()
    private var nextUser = data.users.maxOfOrNull { it.id }.next()
    private var nextBook = data.books.maxOfOrNull { it.id }.next()
    private var nextChapter = data.books.flatMap { flat(it.chapters) }.maxOfOrNull { it.id }.next()
    private var nextNotification = data.notifications.maxOfOrNull { it.id }.next()
    private var nextFile = 1L

    init {
        data.books.forEach { authorId(it.author) }
    }

    private fun Long?.next() = (this ?: 0) + 1
    private fun now() = System.currentTimeMillis()
    private fun flat(list: List<Chapter>): List<Chapter> = list.flatMap { listOf(it) + flat(it.sub) }
    private fun leaves(list: List<Chapter>): List<Chapter> = list.flatMap { if (it.sub.isEmpty()) listOf(it) else leaves(it.sub) }
    private fun ok(message: String? = null) = mapOf("is_success" to true, "message" to message)
    private fun fail(message: String) = mapOf("is_success" to false, "message" to message)
    private fun url(base: String, path: String) = if (path.startsWith("/")) base + path else path

    fun issueToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.id }
    fun issueToken(username: String): String = issueToken(data.users.first { it.username == username })

    private fun authorId(name: String): Long {
        if (name.isBlank()) return 0
        return (data.authors.firstOrNull { it.name.equals(name.trim(), true) }
            ?: Author(data.authors.maxOfOrNull { it.id }.next(), name.trim()).also { data.authors += it }).id
    }

    private fun notifyUsers(userIds: List<Long>, title: String, body: String) = userIds.forEach {
        data.notifications += Notification(nextNotification++, it, title, body, "Library", false, now())
    }

    private fun user(id: Long) = data.users.firstOrNull { it.id == id }
    private fun book(id: Long) = data.books.firstOrNull { it.id == id } ?: throw ApiError(404, "No book $id")
    private fun owned(p: Map<String, String>, me: User): Book {
        val book = book(p.long("book_id"))
        if (book.ownerId != p.long("user_id", me.id)) throw ApiError(403, "Only the owner may change this")
        return book
    }

    // ---- values the app sends: enums arrive as their SerializedName or, without a converter, as their name
    private fun Map<String, String>.long(key: String, default: Long? = null): Long =
        this[key]?.toLongOrNull() ?: default ?: throw ApiError(400, "Missing $key")
    private fun Map<String, String>.int(key: String, default: Int): Int = this[key]?.toIntOrNull() ?: default
    private fun Map<String, String>.text(key: String) = (this[key] ?: "").trim()
    private fun Map<String, String>.bool(key: String, default: Boolean) = this[key]?.toBooleanStrictOrNull() ?: default
    private fun lang(value: String?) = when (value?.lowercase()) {
        "th", "thai" -> "th"; "dz", "bhuthan" -> "dz"; else -> "en"
    }
    private fun ascending(p: Map<String, String>) = when (p["sort_case"]?.uppercase()) {
        null, "1", "ASCENDING" -> true; "2", "DESCENDING" -> false; else -> throw ApiError(400, "Bad sort_case")
    }
    private fun <T> List<T>.page(p: Map<String, String>): List<T> {
        val page = p.int("page_index", 1).coerceAtLeast(1)
        return drop((page - 1) * 20).take(20)
    }

    // ---- derived values
    private fun listens(book: Book) = data.listens.filter { it.bookId == book.id }
    private fun rate(book: Book) = data.comments.filter { it.bookId == book.id }.map { it.rate }.average().let { if (it.isNaN()) 0.0 else it }
    private fun percent(book: Book) = leaves(book.chapters).let { l -> if (l.isEmpty()) 0.0 else l.count { it.sound.isNotEmpty() } * 100.0 / l.size }
    private fun totalRequest(book: Book) = data.requests.count { it.type == book.type && it.name.equals(book.name, true) }
    private fun narrators(book: Book) = flat(book.chapters).filter { it.sound.isNotEmpty() }.map { it.userId }.distinct()
        .mapNotNull { user(it)?.fullName }.joinToString(", ")
    private fun categoryName(book: Book) =
        (if (book.type == 1) data.bookCategories else data.articleCategories).firstOrNull { it.id == book.categoryId }?.name ?: ""
    private fun image(base: String, book: Book) = url(base, book.image.ifEmpty { "/images/book-${book.id}.png" })
    private fun duration(seconds: Long) = "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    private fun recordedBy(user: User, type: Int) = data.books.filter { b -> b.type == type && flat(b.chapters).any { it.userId == user.id && it.sound.isNotEmpty() } }
    private fun recentlyRead(user: User, type: Int) = data.listens.filter { it.userId == user.id }.sortedByDescending { it.date }
        .mapNotNull { l -> data.books.firstOrNull { it.id == l.bookId && it.type == type } }.distinct()

    private fun item(base: String, b: Book) = linkedMapOf(
        "book_id" to b.id, "book_name" to b.name, "book_detail" to b.detail, "author_name" to b.author,
        "book_type" to b.type, "last_modify_date" to b.modified, "user_full_name" to narrators(b),
        "category_id" to b.categoryId, "category_name" to categoryName(b), "book_image" to image(base, b),
        "rate" to rate(b), "percent" to percent(b), "read" to listens(b).size
    )

    private fun chapters(base: String, book: Book, list: List<Chapter>): List<Map<String, Any>> = list.mapIndexed { i, c ->
        val recorder = user(c.userId)
        linkedMapOf(
            "chapter_id" to c.id, "chapter_no" to i + 1, "chapter_name" to c.name,
            "chapter_read_count" to data.listens.count { it.chapterId == c.id }, "chapter_record_date" to c.recordDate,
            "chapter_user_id" to c.userId, "chapter_user_first_name" to (recorder?.firstName ?: ""),
            "chapter_user_last_name" to (recorder?.lastName ?: ""), "chapter_record_duration" to c.duration,
            "is_chapter_public" to book.isPublic, "chapter_sound_path" to if (c.sound.isEmpty()) "" else url(base, c.sound),
            "is_chapter_old" to c.old, "sub_chapter" to chapters(base, book, c.sub)
        )
    }

    private fun detail(base: String, b: Book, userId: Long): Map<String, Any> {
        val last = data.listens.filter { it.bookId == b.id && it.userId == userId }.maxByOrNull { it.date }
        val comments = data.comments.filter { it.bookId == b.id }.sortedByDescending { it.date }.map {
            linkedMapOf("message" to it.message, "name" to (user(it.userId)?.fullName ?: ""), "rate" to it.rate, "date_comment" to it.date)
        }
        return linkedMapOf(
            "book_detail" to linkedMapOf(
                "book_id" to b.id, "book_name" to b.name, "book_detail" to b.detail, "book_type" to b.type,
                "category_id" to b.categoryId, "category_name" to categoryName(b), "book_image" to image(base, b),
                "rate" to rate(b), "percent" to percent(b), "read" to listens(b).size,
                "time_duration" to duration(flat(b.chapters).sumOf { if (it.sound.isEmpty()) 0 else it.duration }),
                "num_page" to b.numPage, "chapter_all" to leaves(b.chapters).size, "total_request" to totalRequest(b),
                "publisher_name" to b.publisher, "translator_name" to b.translator, "author_name" to b.author,
                "date" to b.created, "is_favorite" to (userId in b.favorites), "is_public_book" to b.isPublic,
                "user_name" to (user(b.ownerId)?.fullName ?: ""), "owner_user_id" to b.ownerId,
                "last_listen_chapter_id" to (last?.chapterId ?: 0L), "last_listen_position_sec" to (last?.position ?: 0L)
            ),
            "record_book" to chapters(base, b, b.chapters),
            "comment_book" to comments
        )
    }

    private fun userEntity(base: String, u: User?, jwt: String, message: String?) = linkedMapOf(
        "user_id" to (u?.id ?: 0L), "user_name" to (u?.username ?: ""), "first_name" to (u?.firstName ?: ""),
        "last_name" to (u?.lastName ?: ""), "nick_name" to (u?.nickName ?: ""), "email" to (u?.email ?: ""),
        "user_image" to url(base, u?.image ?: ""), "jwt" to jwt, "is_success" to (u != null), "message" to message
    )

    private fun profile(base: String, u: User): Map<String, Any> {
        val listened = data.listens.filter { it.userId == u.id }
        fun listenedOf(type: Int) = listened.filter { l -> data.books.any { it.id == l.bookId && it.type == type } }
        fun recordTime(type: Int) = recordedBy(u, type).flatMap { flat(it.chapters) }.filter { it.userId == u.id && it.sound.isNotEmpty() }.sumOf { it.duration }
        val items = { list: List<Book> -> list.map { item(base, it) } }
        return linkedMapOf(
            "record_book" to items(recordedBy(u, 1)), "record_article" to items(recordedBy(u, 2)),
            "favorite_book" to items(data.books.filter { u.id in it.favorites }),
            "recently_read_book" to items(recentlyRead(u, 1)), "own_book" to items(data.books.filter { it.ownerId == u.id }),
            "recently_read_article" to items(recentlyRead(u, 2)),
            "exam_book" to items(data.books.filter { it.example && it.type == 1 }),
            "exam_article" to items(data.books.filter { it.example && it.type == 2 }),
            "profile_info" to linkedMapOf(
                "first_name" to u.firstName, "last_name" to u.lastName, "image" to url(base, u.image), "email" to u.email,
                "language" to u.language, "username" to u.username,
                "record_book_total" to recordedBy(u, 1).size, "record_book_time" to recordTime(1),
                "record_article_total" to recordedBy(u, 2).size, "record_article_time" to recordTime(2),
                "read_book_total" to listenedOf(1).map { it.bookId }.distinct().size, "read_book_time" to listenedOf(1).sumOf { it.seconds },
                "read_article_total" to listenedOf(2).map { it.bookId }.distinct().size, "read_article_time" to listenedOf(2).sumOf { it.seconds },
                "blind_last_reading_book_id" to (listened.maxByOrNull { it.date }?.bookId ?: 0L)
            )
        )
    }

    private fun store(upload: Upload): String {
        val name = upload.fileName.replace(Regex("[^A-Za-z0-9._-]"), "_").ifEmpty { "file" }
        return "/files/${nextFile++}/$name".also { files[it] = upload.bytes }
    }

    private fun login(base: String, u: User?, p: Map<String, String>): Map<String, Any?> {
        if (u == null) return userEntity(base, null, "", "Wrong username or password")
        u.language = lang(p["lang"])
        u.deviceId = p.text("device_unique_id")
        return userEntity(base, u, issueToken(u), null)
    }

    private fun books(base: String, type: Int, p: Map<String, String>): List<Map<String, Any>> {
        val category = p.long("category_id", 0)
        val keyword = p.text("keyword")
        val found = data.books.filter { b ->
            b.type == type && (category == 0L || b.categoryId == category) &&
                (keyword.isEmpty() || listOf(b.name, b.author, b.detail).any { it.contains(keyword, true) })
        }
        val sorted = when (p["sort_case"]?.uppercase()) {
            "1", "REQUEST" -> found.sortedByDescending { totalRequest(it) }
            "2", "LISTEN" -> found.sortedByDescending { listens(it).size }
            "3", "BOOK_NAME", "ARTICLE_NAME" -> found.sortedBy { it.name.lowercase() }
            null, "6", "INSERT" -> found.sortedByDescending { it.created }
            else -> throw ApiError(400, "Bad sort_case")
        }
        return sorted.page(p).map { item(base, it) }
    }

    private fun addBook(base: String, p: Map<String, String>, me: User): Map<String, Any?> {
        val type = p.int("book_type", 1)
        val name = p.text("book_name").ifEmpty { throw ApiError(400, "Missing book_name") }
        val book = Book(
            nextBook++, type, name, p.text("book_detail"), p.text("author_name"), p.text("publisher_name"),
            p.text("transalator_name"), p.text("book_isbn"), p.long("category_id", 0), p.int("num_page", 0),
            p.bool("is_public_book", true), p.long("user_id", me.id), now(), now()
        )
        val names: List<String> = if (type == 2) listOf(name) else
            gson.fromJson(p["chapter_name_array"] ?: "[]", Array<String>::class.java).toList().filter { it.isNotBlank() }
                .ifEmpty { if (p.bool("auto_template", true)) List(p.int("number_of_auto_chapter", 0)) { "Chapter ${it + 1}" } else emptyList() }
        book.chapters = names.map { Chapter(nextChapter++, it.trim()) }.toMutableList()
        authorId(book.author)
        data.books += book
        return linkedMapOf("is_success" to true, "message" to "Added", "book_detail" to item(base, book), "record_book" to chapters(base, book, book.chapters))
    }

    private fun editChapters(json: String, me: User): Map<String, Any> {
        val body = JsonParser.parseString(json).asJsonObject
        val book = book(body["book_id"].asLong)
        if (book.ownerId != (body["user_id"]?.asLong ?: me.id)) throw ApiError(403, "Only the owner may change this")
        val old = flat(book.chapters).associateBy { it.id }
        val used = HashSet<Long>()
        fun rebuild(list: JsonArray?): MutableList<Chapter> = (list ?: JsonArray()).map { e ->
            val o = e.asJsonObject
            val id = o["chapter_id"]?.asLong ?: 0
            val chapter = old[id]?.takeIf { used.add(id) } ?: Chapter(nextChapter++)
            chapter.name = o["chapter_name"]?.asString ?: chapter.name
            chapter.sub = rebuild(o["sub_chapter"]?.asJsonArray)
            chapter
        }.toMutableList()
        book.chapters = rebuild(body["record_book"]?.asJsonArray)
        book.modified = now()
        fun out(list: List<Chapter>): List<Map<String, Any>> = list.map { linkedMapOf("chapter_id" to it.id, "chapter_name" to it.name, "sub_chapter" to out(it.sub)) }
        return linkedMapOf("book_id" to book.id, "user_id" to me.id, "record_book" to out(book.chapters))
    }

    private fun upload(p: Map<String, String>, files: Map<String, Upload>, me: User): Map<String, Any?> {
        val book = book(p.long("book_id"))
        val userId = p.long("user_id", me.id)
        if (!book.isPublic && book.ownerId != userId) return fail("This book is private")
        val chapter = flat(book.chapters).firstOrNull { it.id == p.long("chapter_id") } ?: return fail("No such chapter")
        val file = files["file"] ?: return fail("Missing file")
        chapter.sound = store(file)
        chapter.userId = userId
        chapter.duration = p.long("duration", 0)
        chapter.recordDate = now()
        chapter.old = false
        book.modified = now()
        notifyUsers(book.favorites, "New chapter", "${chapter.name} of ${book.name} is ready to listen.")
        return ok("Uploaded")
    }

    private fun people(p: Map<String, String>, ascending: Boolean, list: List<Pair<Long, String>>, keys: Pair<String, String>): List<Map<String, Any>> {
        val keyword = p.text("keyword")
        return list.filter { keyword.isEmpty() || it.second.contains(keyword, true) }.sortedBy { it.second.lowercase() }
            .let { if (ascending) it else it.reversed() }.page(p).map { linkedMapOf(keys.first to it.first, keys.second to it.second) }
    }

    /** The main API; path is relative to /api/v1/ (or /bt/). Returns what is sent as JSON. */
    fun api(method: String, path: String, p: Map<String, String>, files: Map<String, Upload>, body: String, token: String?, base: String): Any? {
        val parts = path.trim('/').split('/')
        val route = "$method ${parts.joinToString("/")}"
        // calls without a login
        when (route) {
            "POST user/loginVolunteer", "POST user/loginBlind" -> {
                val role = if (route.endsWith("Blind")) "blind" else "volunteer"
                return login(base, data.users.firstOrNull { it.role == role && it.username == p.text("username") && it.password == p["password"] }, p)
            }
            "POST user/loginFacebook" -> return login(base, data.users.firstOrNull {
                it.role == "volunteer" && it.facebookToken.isNotEmpty() && it.facebookToken == p["fb_access_token"]
            }, p)
            "POST user/resetPassword" -> {
                val email = p.text("email")
                return if (email.isNotEmpty() && data.users.any { it.email.equals(email, true) }) ok("A link to reset the password was sent to $email")
                else fail("No account uses the email $email")
            }
            "POST user/addUser" -> {
                val username = p.text("username")
                if (username.isEmpty() || p.text("password").isEmpty()) return fail("Username and password are required")
                if (data.users.any { it.username.equals(username, true) }) return fail("The username $username is taken")
                val u = User(nextUser++, username, p["password"]!!, "volunteer", p.text("first_name"), p.text("last_name"), email = p.text("email"), language = lang(p["lang"]))
                files["image_profile"]?.let { u.image = store(it) }
                data.users += u
                return ok("Registered")
            }
        }
        val me = tokens[token ?: ""]?.let { user(it) } ?: throw ApiError(401, "Log in first")
        val userId = p.long("user_id", me.id)
        return when {
            route == "GET book/listCategory" -> data.bookCategories.map { linkedMapOf("category_id" to it.id, "category_name" to it.name, "id" to it.id, "name" to it.name) }
            route == "GET article/listCategory" -> data.articleCategories.map { linkedMapOf("category_id" to it.id, "category_name" to it.name, "id" to it.id, "name" to it.name) }
            route == "GET book/listBook" -> books(base, 1, p)
            route == "GET article/listArticle" -> books(base, 2, p)
            route == "GET book/createDeeplink" -> book(p.long("book_id")).let { mapOf("url" to "blind://${if (it.type == 1) "book" else "article"}?id=${it.id}") }
            route == "GET book/listNameByProperty" -> {
                val id = p.long("property_id")
                val found = data.books.filter { b ->
                    b.type == p.int("book_type", 1) && when (p["property_name"]?.lowercase()) {
                        "author" -> authorId(b.author) == id && b.author.isNotBlank()
                        "user" -> flat(b.chapters).any { it.userId == id && it.sound.isNotEmpty() }
                        else -> throw ApiError(400, "Bad property_name")
                    }
                }.sortedBy { it.name.lowercase() }
                (if (ascending(p)) found else found.reversed()).page(p).map { item(base, it) }
            }
            route == "PUT book/toggleFavorite" -> book(p.long("book_id")).favorites.let {
                if (!it.remove(userId)) it += userId
                ok(if (userId in it) "Added to favourites" else "Removed from favourites")
            }
            route == "POST book/editBook" -> owned(p, me).run {
                name = p.text("book_name").ifEmpty { name }; detail = p.text("book_detail"); author = p.text("author_name")
                publisher = p.text("publisher_name"); translator = p.text("transalator_name"); categoryId = p.long("category_id", categoryId)
                numPage = p.int("num_page", numPage); isPublic = p.bool("is_public_book", isPublic); modified = now()
                authorId(author)
                ok("Saved")
            }
            route == "POST book/addBook" -> addBook(base, p, me)
            route == "POST book/addRequest" -> {
                data.requests += Request(userId, p.int("book_type", 1), p.text("book_name"), p.text("author_name"), p.text("publisher_name"), now())
                ok("Request received")
            }
            route == "POST book/addReview" -> {
                val book = book(p.long("book_id"))
                data.comments += Comment(book.id, userId, p["rate"]?.toDoubleOrNull() ?: 0.0, p.text("comment"), now())
                notifyUsers(listOf(book.ownerId) - userId, "New review", "${user(userId)?.fullName} reviewed ${book.name}.")
                ok("Review added")
            }
            route == "POST book/checkBookName" -> {
                val byName = data.books.count { it.type == 1 && it.name.equals(p.text("book_name"), true) }
                val byIsbn = p.text("book_isbn").let { isbn -> if (isbn.isEmpty()) 0 else data.books.count { it.isbn == isbn } }
                linkedMapOf("is_success" to true, "is_duplicated" to (byName + byIsbn > 0), "total_exist_book_name" to byName, "total_exist_book_isbn" to byIsbn)
            }
            route == "POST book/unlinkChapter" -> {
                val book = book(p.long("book_id"))
                val chapter = flat(book.chapters).firstOrNull { it.id == p.long("chapter_id") } ?: throw ApiError(404, "No such chapter")
                if (chapter.userId != userId && book.ownerId != userId) throw ApiError(403, "Only the narrator or the owner may unlink")
                chapter.sound = ""; chapter.userId = 0; chapter.duration = 0; chapter.recordDate = 0
                book.modified = now()
                ok("Unlinked")
            }
            route == "POST book/updateChapterList" -> editChapters(body, me)
            route == "POST book/updateChapter" -> upload(p, files, me)
            parts.size == 2 && parts[0] == "book" && method == "GET" -> detail(base, book(parts[1].toLongOrNull() ?: throw ApiError(404, "No route")), userId)
            parts.size == 2 && parts[0] == "book" && method == "DELETE" -> {
                val book = book(parts[1].toLongOrNull() ?: throw ApiError(404, "No route"))
                if (book.ownerId != userId) throw ApiError(403, "Only the owner may delete this")
                data.books -= book
                data.comments.removeAll { it.bookId == book.id }
                ok("Deleted")
            }
            route == "GET author/listName" -> people(p, ascending(p), data.authors.filter { a -> data.books.any { it.type == 1 && it.author.equals(a.name, true) } }
                .map { it.id to it.name }, "author_id" to "author_name")
            route == "GET user/listName" -> people(p, ascending(p), data.users.filter { recordedBy(it, 1).isNotEmpty() || recordedBy(it, 2).isNotEmpty() }
                .map { it.id to it.fullName }, "id" to "name")
            route == "POST user/editLanguage" -> { me.language = lang(p["lang"]); mapOf("code" to 200, "message" to "OK") }
            route == "POST user/updateNotificationToken" -> { me.notificationToken = p.text("notification_token"); me.deviceId = p.text("device_unique_id"); ok() }
            route == "POST user/invalidateJwt" -> { tokens.remove(token); ok("Logged out") }
            route == "POST user/editProfile" -> {
                val u = user(userId) ?: throw ApiError(404, "No such user")
                if (u.id != me.id) throw ApiError(403, "Only the user may edit the profile")
                u.firstName = p.text("first_name"); u.lastName = p.text("last_name"); u.email = p.text("email"); u.language = lang(p["lang"])
                files["image_profile"]?.let { u.image = store(it) }
                ok("Saved")
            }
            parts.size == 2 && parts[0] == "user" && method == "GET" -> profile(base, parts[1].toLongOrNull()?.let { user(it) } ?: throw ApiError(404, "No such user"))
            route == "GET notification/listMessage" -> mapOf("message_notification" to data.notifications.filter { it.userId == me.id }
                .sortedByDescending { it.createdAt }.page(p).map {
                    linkedMapOf("id" to it.id, "message_title" to it.title, "message_body" to it.body, "sender_name" to it.sender, "is_read" to it.read, "created_at" to it.createdAt)
                })
            route == "POST notification/setRead" -> {
                val n = data.notifications.firstOrNull { it.id == p.long("notification_id") && it.userId == me.id } ?: throw ApiError(404, "No such notification")
                n.read = true
                ok()
            }
            route == "POST usage/addChapterListenRecord" -> {
                data.listens += Listen(userId, p.long("book_id"), p.long("chapter_id"), p.long("listentime_sec", 0), p.long("last_read_position_sec", 0), now())
                ok()
            }
            else -> throw ApiError(404, "No route $route")
        }
    }

    /** GET /welcome_screen/{lang}: the stored settings, paths made absolute. */
    fun welcome(base: String): JsonObject = absolute(base, data.welcome)

    /** The bookstore's product-search.aspx and product-lookup.aspx, JSON bodies. */
    fun seEd(page: String, body: String, base: String): Any {
        val request = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject
        val books = data.seEd.map { absolute(base, it) }
        return when (page) {
            "product-search.aspx" -> {
                val keyword = request["keyword"]?.asString?.trim() ?: ""
                val size = request["pageSize"]?.asInt ?: 20
                val index = (request["pageIndex"]?.asInt ?: 1).coerceAtLeast(1)
                val found = books.filter { b ->
                    val authors = b["authors"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject["authorName"]?.asString } ?: emptyList()
                    keyword.isEmpty() || (listOf(b["itemName"]?.asString, b["itemISBN"]?.asString) + authors).any { it?.contains(keyword, true) == true }
                }
                mapOf("returnCode" to "0000", "returnMessage" to "Success", "infos" to found.drop((index - 1) * size).take(size))
            }
            "product-lookup.aspx" -> {
                val code = request["itemCode"]?.asString?.trim() ?: ""
                books.firstOrNull { it["itemISBN"]?.asString == code || it["itemCode"]?.asString == code }
                    ?.let { mapOf("returnCode" to "0000", "returnMessage" to "Success", "info" to it) }
                    ?: mapOf("returnCode" to "0404", "returnMessage" to "No product with code $code")
            }
            else -> throw ApiError(404, "No route $page")
        }
    }

    private fun absolute(base: String, o: JsonObject) = o.deepCopy().also { copy ->
        copy.keySet().toList().forEach { key ->
            val value = copy[key]
            if (value.isJsonPrimitive && value.asJsonPrimitive.isString && value.asString.startsWith("/")) copy.addProperty(key, base + value.asString)
        }
    }

    /** Seconds of the recording stored at a generated /audio/ path (3 when none names it). */
    fun audioSeconds(path: String) = data.books.flatMap { flat(it.chapters) }.firstOrNull { it.sound == path }?.duration ?: 3
}
