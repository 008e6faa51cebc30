/*
 * Adapts a servlet response to the Tyrus upgrade response: status goes straight to the wrapped
 * response, headers collect in a local map, and after done() every accessor throws
 * IllegalStateException.
 */
package com.oracle.tyrus.fallback.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.glassfish.tyrus.spi.UpgradeResponse;

public class UpgradeResponseImpl extends UpgradeResponse {

	private HttpServletResponse res;
	/**
	 * Headers live only here; nothing in this class copies them onto the servlet response.
	 */
	private final Map<String, List<String>> headers = new HashMap<String, List<String>>();

	public UpgradeResponseImpl(HttpServletResponse res) {
		this.res = res;
	}

	@Override
	public int getStatus() {
		validateResponse();
		return res.getStatus();
	}

	@Override
	public void setStatus(int status) {
		validateResponse();
		res.setStatus(status);
	}

	@Override
	public void setReasonPhrase(String reason) {
		validateResponse();
		// The reason phrase is not passed on to the servlet response
	}

	@Override
	public Map<String, List<String>> getHeaders() {
		validateResponse();
		return headers;
	}

	/**
	 * Call once the upgrade finishes, so later use fails instead of touching the response.
	 */
	public void done() {
		res = null;
	}

	private void validateResponse() {
		if (res == null) {
			throw new IllegalStateException("HTTP response is used beyond the upgrade");
		}
	}
}
