<%@ tag pageEncoding="UTF-8" body-content="empty" %>
<%@ attribute name="valor" required="true" type="java.lang.Object" %>
<%@ attribute name="titulo" %>
<% if (valor != null) { %><% if (titulo != null) { %><h3>${titulo}</h3><% } %><%= br.com.prinevex.portal.util.TabelaHtml.html(valor) %><% } %>
