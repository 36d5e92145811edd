/*
 * Hashes each image URI to a fixed-length name, so equal URIs share one cache file.
 */
package com.belvilin.image;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names the image loader's disk-cache files: the MD5 of the image URL in hex.
 */
public final class Md5FileNameGenerator implements FileNameGenerator {

	@Override
	public String generate(String uri) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(uri.getBytes(StandardCharsets.UTF_8));
			// Signum 1 makes the digest a positive number and %032x restores leading zeros, so a
			// digest starting 0x0a gives a name starting "0a", not "a".
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this case is wrapped as an unexpected
			// state.
			throw new IllegalStateException(e);
		}
	}
}
