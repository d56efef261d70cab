// Part of the stand-in for the app's backend server (see Backend.kt): the AI tutor. A plain,
// deterministic stand-in computed from the question's text: it reads arithmetic, linear equations in
// x and a few formula problems (speed, force, work, voltage, resistance, moles, pH) and works them
// out step by step; any other text is restated with its key terms and a generic plan. It also sorts
// a question into a subject and knowledge points, makes practice problems for a point, and reads the
// question text of a photo from a QR code in it (zxing). A question that lists options (A: … B: …) is
// answered as a choice question, and a picked letter is checked against the worked-out result.
package backend

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.ByteArrayInputStream
import java.util.Random
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong

object Tutor {
    class Subject(val id: Int, val name: String)
    class Point(val id: Int, val subjectId: Int, val name: String, val keywords: List<String>)

    val subjects = listOf(
        Subject(1, "Math"), Subject(2, "Physics"), Subject(3, "Chemistry"),
        Subject(4, "Biology"), Subject(5, "English"), Subject(6, "General")
    )

    val points = listOf(
        Point(101, 1, "Addition", listOf("sum", "add", "plus", "total", "加")),
        Point(102, 1, "Subtraction", listOf("difference", "subtract", "minus", "减")),
        Point(103, 1, "Multiplication", listOf("multiply", "times", "乘")),
        Point(104, 1, "Division", listOf("quotient", "divide", "除")),
        Point(105, 1, "Order of operations", listOf("brackets", "order of operations")),
        Point(106, 1, "Powers", listOf("square", "power", "exponent")),
        Point(107, 1, "Linear equations", listOf("equation", "solve for", "方程")),
        Point(108, 1, "Decimals", listOf("decimal")),
        Point(109, 1, "Percentages", listOf("percent", "percentage", "%")),
        Point(110, 1, "Fractions", listOf("fraction", "numerator", "denominator", "分数")),
        Point(201, 2, "Motion", listOf("speed", "velocity", "distance", "travels", "速度")),
        Point(202, 2, "Force", listOf("force", "newton", "mass", "weight", "friction", "力")),
        Point(203, 2, "Work and energy", listOf("energy", "work", "joule", "watt", "能量")),
        Point(204, 2, "Electricity", listOf("current", "voltage", "resistance", "resistor", "ohm", "circuit", "电流")),
        Point(301, 3, "Chemical reactions", listOf("reaction", "reactant", "balance", "catalyst", "反应")),
        Point(302, 3, "Moles", listOf("mole", "moles", "molar", "avogadro", "摩尔")),
        Point(303, 3, "Acids and bases", listOf("acid", "acidic", "base", "basic", "ph", "neutral", "酸")),
        Point(401, 4, "Cells", listOf("cell", "nucleus", "membrane", "mitochondria", "细胞")),
        Point(402, 4, "Genetics", listOf("gene", "dna", "chromosome", "inherit", "基因")),
        Point(403, 4, "Ecology", listOf("ecosystem", "food chain", "habitat", "species", "生态")),
        Point(501, 5, "Grammar", listOf("tense", "verb", "noun", "adjective", "grammar", "语法")),
        Point(502, 5, "Vocabulary", listOf("synonym", "antonym", "meaning", "vocabulary", "单词")),
        Point(503, 5, "Reading comprehension", listOf("passage", "paragraph", "author", "main idea", "阅读")),
        Point(601, 6, "General reasoning", listOf())
    )

    fun subject(id: Int): Subject? = subjects.firstOrNull { it.id == id }
    fun point(id: Int): Point? = points.firstOrNull { it.id == id }

    /** What the tutor makes of a question: its subject, points, working and result (if any). */
    class Reading(
        val subjectId: Int,
        val pointIds: List<Int>,
        val working: List<String>,
        val result: Double?,
        val resultText: String?,
        val check: String?,
        val keyTerms: List<String>
    )

    fun read(text: String): Reading {
        val terms = keyTerms(text)
        formula(text)?.let { return it.copyWithTerms(terms) }
        val lower = text.lowercase()
        val hits = points.filter { p -> p.keywords.any { hasWord(lower, it) } }
        expression(text)?.let { e ->
            val extra = hits.filter { it.subjectId == 1 }.map { it.id }
            return Reading(e.subjectId, (e.pointIds + extra).distinct(), e.working, e.result, e.resultText, e.check, terms)
        }
        val subjectId = hits.groupBy { it.subjectId }.maxByOrNull { it.value.size }?.key ?: 6
        val pointIds = hits.filter { it.subjectId == subjectId }.map { it.id }.ifEmpty { listOf(if (subjectId == 6) 601 else points.first { it.subjectId == subjectId }.id) }
        val parts = text.split(Regex("[?？.。;；]")).map { it.trim() }.filter { it.isNotEmpty() }
        val working = ArrayList<String>()
        working += "The question has ${parts.size} part${if (parts.size == 1) "" else "s"}" +
            (if (terms.isEmpty()) "." else "; its key terms are ${terms.joinToString(", ")}.")
        working += "Recall what ${subject(subjectId)!!.name} says about ${pointIds.joinToString(" and ") { point(it)!!.name }}."
        parts.forEachIndexed { i, part -> working += "Answer part ${i + 1} (\"$part\") in one or two sentences, using those terms." }
        return Reading(subjectId, pointIds, working, null, null, null, terms)
    }

    private fun Reading.copyWithTerms(terms: List<String>) =
        Reading(subjectId, pointIds, working, result, resultText, check, terms)

    /** The whole answer, as Markdown. [variant] > 0 gives a regenerated answer with a check. */
    fun answer(text: String, variant: Int): String {
        val (stem, options) = choices(text)
        if (options.isNotEmpty()) {
            // A choice question: the user picks an option in the app's single-choice area.
            return "**Question:** $stem\n\nPick the option you think is right:\n|||single-choice||\n" +
                options.entries.joinToString("") { "option ${it.key}. ${it.value}\n" } + "|||\n"
        }
        val r = read(text)
        val sb = StringBuilder()
        if (variant > 0) sb.append("Here is the working again, step by step (version ${variant + 1}).\n\n")
        sb.append("**Question:** ").append(text.trim()).append("\n\n")
        sb.append("**Subject:** ").append(subject(r.subjectId)!!.name)
            .append(" · **Knowledge points:** ").append(r.pointIds.joinToString(", ") { point(it)!!.name }).append("\n\n")
        sb.append("**Working:**\n")
        r.working.forEachIndexed { i, step -> sb.append(i + 1).append(". ").append(step).append('\n') }
        if (r.resultText != null) sb.append("\n**Answer:** ").append(r.resultText).append('\n')
        if (variant > 0 && r.check != null) sb.append("\n**Check:** ").append(r.check).append('\n')
        return sb.toString()
    }

    /** The options of a choice question ("… A: 10 B: 12 C: 13"), by letter, and the question before them. */
    fun choices(text: String): Pair<String, Map<Char, String>> {
        val marks = Regex("\\s([A-D])[:：]\\s*").findAll(text).toList()
        if (marks.size < 2 || marks.first().groupValues[1] != "A") return text to mapOf()
        val options = LinkedHashMap<Char, String>()
        marks.forEachIndexed { i, m ->
            options[m.groupValues[1][0]] = text.substring(m.range.last + 1, if (i + 1 < marks.size) marks[i + 1].range.first else text.length).trim()
        }
        return text.substring(0, marks.first().range.first).trim() to options
    }

    /** A reply to the user's follow-up [input] on a question; correct = the input is the right result. */
    class Reply(val text: String, val correct: Boolean)

    fun reply(question: String, input: String, hintIndex: Int): Reply {
        val (stem, options) = choices(question)
        val letter = input.trim().uppercase()
        options[letter.singleOrNull() ?: ' ']?.let { picked ->
            val right = read(stem).result
            val ok = right != null && picked.toDoubleOrNull()?.let { abs(it - right) < 1e-6 * maxOf(1.0, abs(right)) } == true
            return Reply(if (ok) "Yes, $letter ($picked) is correct." else "Not quite: $letter ($picked) is not the result.", ok)
        }
        val r = read(question)
        val attempt = input.replace(Regex("^\\s*x?\\s*=?\\s*"), "").trim().replace(',', '.').toDoubleOrNull()
        if (attempt != null && r.result != null) {
            return if (abs(attempt - r.result) < 1e-6 * maxOf(1.0, abs(r.result))) {
                Reply("Yes, ${fmt(attempt)} is correct. ${r.working.last()}", true)
            } else {
                Reply("Not quite: ${fmt(attempt)} is not the result. Hint: ${r.working[hintIndex % r.working.size]}", false)
            }
        }
        expression(input)?.let { e ->
            if (e.resultText != null) {
                return Reply("Working out ${input.trim()}:\n" + e.working.mapIndexed { i, s -> "${i + 1}. $s" }.joinToString("\n") +
                    "\n\nSo it is ${e.resultText}.", false)
            }
        }
        val step = r.working[hintIndex % r.working.size]
        return Reply("You asked: \"${input.trim()}\". For the question \"${question.trim()}\", step ${hintIndex % r.working.size + 1} is: $step", false)
    }

    /** A practice problem for [point]; the same seed gives the same problem. */
    fun practice(point: Point, seed: Long): String {
        val rnd = Random(seed)
        fun n(from: Int, to: Int) = from + rnd.nextInt(to - from + 1)
        return when (point.id) {
            101 -> "Calculate ${n(10, 99)} + ${n(10, 99)}."
            102 -> { val b = n(10, 60); "Calculate ${b + n(5, 40)} - $b." }
            103 -> "Calculate ${n(3, 19)} × ${n(3, 19)}."
            104 -> { val b = n(2, 12); "Calculate ${b * n(2, 15)} ÷ $b." }
            105 -> { val d = n(1, 5); "Calculate ${n(2, 20)} + ${n(2, 9)} × (${d + n(1, 9)} - $d)." }
            106 -> "Calculate ${n(2, 12)}^2 + ${n(1, 30)}."
            107 -> { val a = n(2, 9); val b = n(1, 20); "Solve the equation ${a}x + $b = ${a * n(1, 12) + b}." }
            108 -> "Calculate ${n(1, 9)}.${n(1, 9)} + ${n(1, 9)}.${n(10, 99)}."
            109 -> { val p = listOf(10, 20, 25, 50, 75)[rnd.nextInt(5)]; val v = n(2, 20) * 20; "What is $p percent of $v? Compute $v × $p ÷ 100." }
            110 -> "Calculate 1/${listOf(2, 4, 5, 8)[rnd.nextInt(4)]} + ${n(1, 3)}/4."
            201 -> "A car travels ${n(2, 9) * 30} km in ${n(2, 6)} h. What is its average speed?"
            202 -> "A ${n(2, 40)} kg box accelerates at ${n(1, 6)} m/s². What net force acts on it?"
            203 -> "A force of ${n(5, 80)} N pushes a cart ${n(2, 30)} m. How much work is done?"
            204 -> "A current of ${n(1, 5)} A flows through a ${n(2, 50)} ohm resistor. What is the voltage across it?"
            301 -> listOf("Balance the reaction: H2 + O2 → H2O.", "Balance the reaction: Na + Cl2 → NaCl.", "Balance the reaction: CH4 + O2 → CO2 + H2O.")[rnd.nextInt(3)]
            302 -> "How many moles are in ${n(1, 10) * 18} g of water (molar mass 18 g/mol)?"
            303 -> "Is a solution with pH ${n(1, 13)} acidic, neutral or basic?"
            401 -> "Which part of a cell holds its DNA, and what is its role?"
            402 -> "Explain how a gene is passed from parents to their children."
            403 -> "Describe one food chain in a pond ecosystem."
            501 -> listOf("walk", "play", "visit", "clean")[rnd.nextInt(4)].let { "Put the verb in the past tense: She ($it) after school yesterday." }
            502 -> "Give a synonym for the word '${listOf("rapid", "happy", "begin", "large")[rnd.nextInt(4)]}' and explain its meaning."
            503 -> "Read the passage 'The river rose all night, so the village moved to the hill.' What is its main idea?"
            else -> "Explain in your own words how you would check the answer to ${n(10, 99)} + ${n(10, 99)}."
        }
    }

    /** The question text of a photo: the text of a QR code in it, else a description. Null if not an image. */
    fun readImage(bytes: ByteArray, fileName: String): String? {
        val image = try {
            ImageIO.read(ByteArrayInputStream(bytes))
        } catch (e: Exception) {
            null
        } ?: return null
        val pixels = IntArray(image.width * image.height)
        image.getRGB(0, 0, image.width, image.height, pixels, 0, image.width)
        return try {
            val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
            MultiFormatReader().decode(bitmap, mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: Exception) {
            "The question in the photo $fileName (width ${image.width} pixels, height ${image.height} pixels)"
        }
    }

    // ---- reading ----

    private val stopWords = setOf(
        "the", "and", "what", "which", "that", "this", "with", "from", "your", "have", "does", "into", "their",
        "there", "about", "would", "could", "should", "when", "where", "how", "why", "who", "are", "was", "were",
        "for", "its", "own", "words", "explain", "calculate", "question", "answer", "one", "two"
    )

    private fun keyTerms(text: String): List<String> {
        val words = Regex("[\\p{L}]{3,}").findAll(text.lowercase()).map { it.value }.filter { it !in stopWords }.toList()
        return words.groupingBy { it }.eachCount().entries
            .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { words.indexOf(it.key) })
            .take(3).map { it.key }
    }

    private fun hasWord(lower: String, keyword: String): Boolean =
        if (keyword.any { it.code > 127 } || !keyword[0].isLetter()) lower.contains(keyword)
        else Regex("(^|[^a-z])" + Regex.escape(keyword) + "([^a-z]|$)").containsMatchIn(lower)

    fun fmt(v: Double): String {
        if (abs(v - v.roundToLong()) < 1e-9 && abs(v) < 1e15) return v.roundToLong().toString()
        return String.format(java.util.Locale.ROOT, "%.4f", v).trimEnd('0').trimEnd('.')
    }

    /** Quantity problems: numbers with units, worked out with the formula that fits them. */
    private fun formula(text: String): Reading? {
        val q = HashMap<String, Double>()
        val unitOf = mapOf(
            "km/h" to "speed", "m/s²" to "acc", "m/s^2" to "acc", "g/mol" to "molar", "km" to "km", "m" to "m",
            "h" to "h", "s" to "s", "kg" to "kg", "n" to "N", "a" to "A", "ohm" to "ohm", "Ω" to "ohm", "v" to "V", "g" to "g"
        )
        Regex("(\\d+(?:\\.\\d+)?)\\s*(km/h|m/s²|m/s\\^2|g/mol|km|kg|ohm|Ω|m|h|s|N|A|V|g)(?![\\p{L}/])").findAll(text).forEach {
            val key = unitOf[it.groupValues[2]] ?: unitOf[it.groupValues[2].lowercase()] ?: return@forEach
            q.putIfAbsent(key, it.groupValues[1].toDouble())
        }
        val ph = Regex("(?i)\\bph\\s*(?:of|=)?\\s*(\\d+(?:\\.\\d+)?)").find(text)?.groupValues?.get(1)?.toDouble()
        fun made(subject: Int, point: Int, steps: List<String>, result: Double, unit: String, check: String) =
            Reading(subject, listOf(point), steps + "So the result is ${fmt(result)} $unit.", result, "${fmt(result)} $unit", check, listOf())
        val d = q["km"] ?: q["m"]
        val t = q["h"] ?: q["s"]
        return when {
            ph != null -> {
                val kind = if (ph < 7) "acidic" else if (ph > 7) "basic" else "neutral"
                Reading(3, listOf(303), listOf("pH below 7 is acidic, 7 is neutral, above 7 is basic.", "pH ${fmt(ph)} is ${if (ph < 7) "below" else if (ph > 7) "above" else "equal to"} 7, so the solution is $kind."),
                    null, kind, "pH ${fmt(ph)} compared with 7 gives $kind.", listOf())
            }
            q["g"] != null && q["molar"] != null -> made(3, 302, listOf("Moles = mass ÷ molar mass.", "n = ${fmt(q["g"]!!)} g ÷ ${fmt(q["molar"]!!)} g/mol = ${fmt(q["g"]!! / q["molar"]!!)} mol."),
                q["g"]!! / q["molar"]!!, "mol", "${fmt(q["g"]!! / q["molar"]!!)} mol × ${fmt(q["molar"]!!)} g/mol = ${fmt(q["g"]!!)} g.")
            q["kg"] != null && q["acc"] != null -> made(2, 202, listOf("Newton's second law: F = m × a.", "F = ${fmt(q["kg"]!!)} kg × ${fmt(q["acc"]!!)} m/s² = ${fmt(q["kg"]!! * q["acc"]!!)} N."),
                q["kg"]!! * q["acc"]!!, "N", "${fmt(q["kg"]!! * q["acc"]!!)} N ÷ ${fmt(q["kg"]!!)} kg = ${fmt(q["acc"]!!)} m/s².")
            q["N"] != null && q["m"] != null -> made(2, 203, listOf("Work = force × distance: W = F × d.", "W = ${fmt(q["N"]!!)} N × ${fmt(q["m"]!!)} m = ${fmt(q["N"]!! * q["m"]!!)} J."),
                q["N"]!! * q["m"]!!, "J", "${fmt(q["N"]!! * q["m"]!!)} J ÷ ${fmt(q["m"]!!)} m = ${fmt(q["N"]!!)} N.")
            q["A"] != null && q["ohm"] != null -> made(2, 204, listOf("Ohm's law: U = I × R.", "U = ${fmt(q["A"]!!)} A × ${fmt(q["ohm"]!!)} Ω = ${fmt(q["A"]!! * q["ohm"]!!)} V."),
                q["A"]!! * q["ohm"]!!, "V", "${fmt(q["A"]!! * q["ohm"]!!)} V ÷ ${fmt(q["ohm"]!!)} Ω = ${fmt(q["A"]!!)} A.")
            q["V"] != null && q["A"] != null -> made(2, 204, listOf("Ohm's law: R = U ÷ I.", "R = ${fmt(q["V"]!!)} V ÷ ${fmt(q["A"]!!)} A = ${fmt(q["V"]!! / q["A"]!!)} Ω."),
                q["V"]!! / q["A"]!!, "Ω", "${fmt(q["V"]!! / q["A"]!!)} Ω × ${fmt(q["A"]!!)} A = ${fmt(q["V"]!!)} V.")
            d != null && t != null && t != 0.0 -> {
                val unit = if (q["km"] != null && q["h"] != null) "km/h" else if (q["km"] != null) "km/s" else if (q["h"] != null) "m/h" else "m/s"
                made(2, 201, listOf("Average speed = distance ÷ time.", "v = ${fmt(d)} ÷ ${fmt(t)} = ${fmt(d / t)} $unit."),
                    d / t, unit, "${fmt(d / t)} $unit × ${fmt(t)} = ${fmt(d)}.")
            }
            else -> null
        }
    }

    // ---- arithmetic and linear equations ----

    private sealed class Node
    private class Num(val v: Double) : Node()
    private object X : Node()
    private class Neg(val e: Node) : Node()
    private class Bin(val op: Char, val l: Node, val r: Node) : Node()

    private class Parser(val s: String) {
        var i = 0
        fun peek(): Char? { while (i < s.length && s[i] == ' ') i++; return if (i < s.length) s[i] else null }
        fun sum(): Node {
            var n = product()
            while (true) { val c = peek(); if (c == '+' || c == '-') { i++; n = Bin(c, n, product()) } else return n }
        }
        fun product(): Node {
            var n = power()
            while (true) {
                val c = peek()
                when {
                    c == '*' || c == '/' -> { i++; n = Bin(c, n, power()) }
                    c == 'x' || c == '(' -> n = Bin('*', n, power())
                    else -> return n
                }
            }
        }
        fun power(): Node { val b = unary(); return if (peek() == '^') { i++; Bin('^', b, power()) } else b }
        fun unary(): Node = if (peek() == '-') { i++; Neg(unary()) } else atom()
        fun atom(): Node {
            val c = peek() ?: throw IllegalArgumentException("end")
            if (c == '(') { i++; val n = sum(); if (peek() != ')') throw IllegalArgumentException(")"); i++; return n }
            if (c == 'x') { i++; return X }
            val start = i
            while (i < s.length && (s[i].isDigit() || s[i] == '.')) i++
            if (start == i) throw IllegalArgumentException("number")
            return Num(s.substring(start, i).toDouble())
        }
    }

    private fun eval(n: Node, x: Double): Double = when (n) {
        is Num -> n.v
        is X -> x
        is Neg -> -eval(n.e, x)
        is Bin -> {
            val a = eval(n.l, x); val b = eval(n.r, x)
            when (n.op) {
                '+' -> a + b; '-' -> a - b; '*' -> a * b
                '/' -> if (b == 0.0) throw ArithmeticException("division by zero") else a / b
                else -> a.pow(b)
            }
        }
    }

    private fun show(op: Char) = when (op) { '*' -> "×"; '/' -> "÷"; '-' -> "−"; else -> op.toString() }

    /** Post-order: one line per operation, innermost first. */
    private fun steps(n: Node, out: MutableList<String>): Double = when (n) {
        is Num -> n.v
        is X -> throw IllegalArgumentException("x")
        is Neg -> -steps(n.e, out)
        is Bin -> {
            val a = steps(n.l, out); val b = steps(n.r, out)
            val v = eval(Bin(n.op, Num(a), Num(b)), 0.0)
            out += "${fmt(a)} ${show(n.op)} ${fmt(b)} = ${fmt(v)}"
            v
        }
    }

    private fun hasX(n: Node): Boolean = when (n) { is X -> true; is Neg -> hasX(n.e); is Bin -> hasX(n.l) || hasX(n.r); else -> false }

    private fun ops(n: Node, out: MutableSet<Char>) {
        when (n) { is Neg -> { out += '-'; ops(n.e, out) }; is Bin -> { out += n.op; ops(n.l, out); ops(n.r, out) }; else -> {} }
    }

    /** The longest arithmetic run of the text (digits, operators, brackets, x, =), worked out. */
    private fun expression(text: String): Reading? {
        val normal = text.replace('×', '*').replace('÷', '/').replace('·', '*').replace('−', '-').replace('（', '(').replace('）', ')')
            .replace('＝', '=').replace('X', 'x')
        val run = Regex("[0-9.+\\-*/^()x= ]+").findAll(normal).map { it.value.trim().trimEnd('=', ' ', '?', '.').trim() }
            .filter { r -> r.any { it.isDigit() } && r.any { it in "+-*/^=" } && !r.startsWith("=") }
            .maxByOrNull { it.length } ?: return null
        val equation = run.contains('=') && run.contains('x')
        return try {
            if (equation) equationReading(run) else arithmeticReading(run.replace('x', '*'))
        } catch (e: ArithmeticException) {
            Reading(1, listOf(104), listOf("${run.replace("/", " ÷ ").replace(Regex(" +"), " ")} contains a division by zero, so it has no value."), null, "no value (division by zero)", null, listOf())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun pointsFor(n: Node, text: String): List<Int> {
        val ops = HashSet<Char>(); ops(n, ops)
        val list = ArrayList<Int>()
        if ('+' in ops) list += 101
        if ('-' in ops) list += 102
        if ('*' in ops) list += 103
        if ('/' in ops) list += if (Regex("\\d/\\d").containsMatchIn(text)) 110 else 104
        if ('^' in ops) list += 106
        if (ops.size > 1 || text.contains('(')) list += 105
        if (Regex("\\d\\.\\d").containsMatchIn(text)) list += 108
        return list.distinct().ifEmpty { listOf(101) }
    }

    private fun arithmeticReading(run: String): Reading? {
        val p = Parser(run)
        val tree = p.sum()
        if (p.peek() != null) throw IllegalArgumentException("rest")
        val out = ArrayList<String>()
        val v = steps(tree, out)
        if (out.isEmpty()) return null
        val check = out.last().let { last ->
            val m = Regex("(.+) (.) (.+) = (.+)").find(last)!!.groupValues
            when (m[2]) {
                "+" -> "${m[4]} − ${m[3]} = ${m[1]}"
                "−" -> "${m[4]} + ${m[3]} = ${m[1]}"
                "×" -> if (m[3] != "0") "${m[4]} ÷ ${m[3]} = ${m[1]}" else "anything × 0 = 0"
                "÷" -> "${m[4]} × ${m[3]} = ${m[1]}"
                else -> "${m[1]} ${m[2]} ${m[3]} = ${m[4]}"
            }
        }
        val shown = run.replace("*", " × ").replace("/", " ÷ ").replace(Regex(" +"), " ")
        return Reading(1, pointsFor(tree, run), out + "So $shown = ${fmt(v)}.", v, fmt(v), check, listOf())
    }

    private fun equationReading(run: String): Reading {
        val sides = run.split('=')
        if (sides.size != 2) throw IllegalArgumentException("sides")
        val lp = Parser(sides[0]); val left = lp.sum(); if (lp.peek() != null) throw IllegalArgumentException("rest")
        val rp = Parser(sides[1]); val right = rp.sum(); if (rp.peek() != null) throw IllegalArgumentException("rest")
        if (!hasX(left) && !hasX(right)) throw IllegalArgumentException("no x")
        fun f(x: Double) = eval(left, x) - eval(right, x)
        val b = f(0.0); val a = f(1.0) - b
        val steps = arrayListOf("Bring every term to one side: (${sides[0].trim()}) − (${sides[1].trim()}) = 0.")
        if (abs(f(2.0) - b - 2 * a) > 1e-9) throw IllegalArgumentException("not linear")
        steps += "Collect the terms: ${fmt(a)}x ${if (b < 0) "−" else "+"} ${fmt(abs(b))} = 0."
        if (a == 0.0) {
            steps += if (b == 0.0) "Every x satisfies the equation." else "No x satisfies the equation."
            return Reading(1, listOf(107), steps, null, if (b == 0.0) "every x" else "no solution", null, listOf())
        }
        val x = -b / a
        steps += "Divide by ${fmt(a)}: x = ${fmt(-b)} ÷ ${fmt(a)} = ${fmt(x)}."
        return Reading(1, listOf(107), steps, x, "x = ${fmt(x)}", "with x = ${fmt(x)} the left side is ${fmt(eval(left, x))} and the right side is ${fmt(eval(right, x))}.", listOf())
    }
}
