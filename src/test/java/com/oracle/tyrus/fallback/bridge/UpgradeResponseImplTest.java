/*
 * Checks that UpgradeResponseImpl passes the status straight to the wrapped servlet response but
 * keeps added headers in its own map, and that reading it after done() fails.
 */
package com.oracle.tyrus.fallback.bridge;

import static org.junit.Assert.*;

import java.util.Collections;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

public class UpgradeResponseImplTest {

	@Test
	public void answersHandshake() {
		MockHttpServletResponse res = new MockHttpServletResponse();
		UpgradeResponseImpl up = new UpgradeResponseImpl(res);
		up.setStatus(101);
		up.getHeaders().put("Upgrade", Collections.singletonList("websocket"));
		assertEquals(101, res.getStatus());
		assertEquals("websocket", up.getFirstHeaderValue("Upgrade"));
		// The header lives only in the wrapper's map, so the servlet response has none yet.
		assertNull(res.getHeader("Upgrade"));
	}

	@Test(expected = IllegalStateException.class)
	public void endsAtUpgrade() {
		UpgradeResponseImpl up = new UpgradeResponseImpl(new MockHttpServletResponse());
		up.done();
		// Fails with IllegalStateException because done() was already called.
		up.getStatus();
	}
}
