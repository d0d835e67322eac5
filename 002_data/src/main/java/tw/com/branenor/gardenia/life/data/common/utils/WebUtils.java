/*
 * Static helpers that read the servlet request bound to the current thread through Spring's
 * RequestContextHolder. From it they give the session, case-insensitive HTTP method checks and the
 * resolved locale. Every method needs an active servlet request on the calling thread.
 */
package tw.com.branenor.gardenia.life.data.common.utils;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.support.RequestContextUtils;

import tw.com.branenor.util.StringUtils;

/**
 * Web相關工具
 *
 */
public abstract class WebUtils {

	/**
	 * Upper-case method names from Spring's RequestMethod enum, used by the method checks below.
	 */
	public static final String HTTP_GET_METHOD = RequestMethod.GET.toString();

	public static final String HTTP_POST_METHOD = RequestMethod.POST.toString();

	public static final String HTTP_PUT_METHOD = RequestMethod.PUT.toString();

	public static final String HTTP_DELETE_METHOD = RequestMethod.DELETE.toString();

	/**
	 * Header condition string in name=value form requiring an Accept of JSON.
	 */
	public static final transient String JSON_HEADER = "Accept=application/json";

	public static final transient String JSON_TYPE = "application/json";

	public static final String MESSAGE_HISTORY_KEY = "MESSAGE_HISTORY_KEY";

	/**
	 * The attributes must be servlet request attributes bound to this thread; with none bound,
	 * getRequestAttributes returns null and attrs.getRequest() throws.
	 */
	public static HttpServletRequest getRequest() {
		ServletRequestAttributes attrs = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		return attrs.getRequest();
	}

	/**
	 * With create false, returns null when the request has no session; with true, one is created.
	 */
	public static HttpSession getSession(boolean create) {
		return getRequest().getSession(create);
	}

	/**
	 * Compares ignoring case, so "post" and "POST" both match.
	 */
	public static boolean isPostMethod() {
		return StringUtils.equalsIgnoreCase(HTTP_POST_METHOD, getRequest().getMethod());
	}

	public static boolean isGetMethod() {
		return StringUtils.equalsIgnoreCase(HTTP_GET_METHOD, getRequest().getMethod());
	}

	public static boolean isPutMethod() {
		return StringUtils.equalsIgnoreCase(HTTP_PUT_METHOD, getRequest().getMethod());
	}

	public static boolean isDeleteMethod() {
		return StringUtils.equalsIgnoreCase(HTTP_DELETE_METHOD, getRequest().getMethod());
	}

	/**
	 * Uses the LocaleResolver that Spring's dispatcher stores on the request.
	 */
	public static Locale getLocale() {
		return RequestContextUtils.getLocale(getRequest());
	}
}
