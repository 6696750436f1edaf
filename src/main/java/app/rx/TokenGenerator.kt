/*
 * Builds a token from a raw string. It drops the first five characters, then hashes the rest with
 * two fixed salts to get a suffix. The kept part is wrapped between random characters drawn from a
 * fixed alphabet.
 */
package app.rx

import java.security.MessageDigest
import java.util.Random

object TokenGenerator {

	/**
	 * Generates signed token
	 *
	 * @param str Raw token
	 */
	fun makeSignedToken(str: String) : String {
		// Inputs shorter than 36 characters yield an empty string.
		if (str.length < 36) {
			return ""
		}

		val symbols = "nZvFHyw45093r8Um"
		val token = str.substring(5, str.length)

		val salt1 = "SALT_1_PLACEHOLDER"
		val salt2 = "SALT_2_PLACEHOLDER"

		val rawString = token.trim() + salt1 + salt2.trim()
		// Takes the first 24 upper-case hex characters of the SHA-256 digest; the next line
		// lowercases them.
		val token2 = digest("SHA-256", rawString).substring(0, 24)
		val token_last = token2.lowercase()

		// Generate random strings
		val rand1 = (1..5).map { symbols[Random().nextInt(symbols.length)] }.joinToString("")
		val rand2 = (1..4).map { symbols[Random().nextInt(symbols.length)] }.joinToString("")

		// The layout is 5 random characters, the token, 4 random characters, then 24 hex
		// characters; a 36-character input gives 5+31+4+24 = 64 characters.
		return "$rand1$token$rand2$token_last"
	}

	/**
	 * Get hash from string with given algorithm
	 *
	 * @param algorithm MessageDigest algorithm
	 * @param str Input string
	 */
	private fun digest(algorithm: String, str: String) : String {
		val md = MessageDigest.getInstance(algorithm)
		val digestBytes = md.digest(str.toByteArray())

		val sb = StringBuilder(2 * digestBytes.size)
		for (b in digestBytes) {
			// Each byte becomes two hex digits, high nibble first. Masking with 0x0f removes the
			// sign extension of negative bytes, so the byte -91 (0xA5) gives "A5".
			sb.append("0123456789ABCDEF"[b.toInt() shr 4 and 0x0f])
			sb.append("0123456789ABCDEF"[b.toInt() and 0x0f])
		}

		return sb.toString()
	}

	private val TAG = "#MY " + TokenGenerator::class.java.simpleName

}
