<%@ tag pageEncoding="UTF-8" body-content="empty" trimDirectiveWhitespaces="true" %>
<%@ attribute name="nomes" required="true" %>
<%-- Escreve em JSON os atributos da requisicao de nomes dados (separados por virgula). --%>
<%
	java.util.Map<String, Object> atributos = new java.util.LinkedHashMap<String, Object>();
	for (String nome : nomes.split(",")) {
		atributos.put(nome.trim(), request.getAttribute(nome.trim()));
	}
	out.print(new com.google.gson.GsonBuilder().setDateFormat("dd/MM/yyyy").create().toJson(atributos));
%>
