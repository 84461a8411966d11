<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Agenda do instalador</h2>
<jsp:include page="/ListarAgendaInstaladorServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<c:if test="${param.acao == '2'}"><jsp:include page="/ListarAgendaInstaladorServletHelper"/></c:if>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Instalador <select name="codigoInstalador"><c:forEach items="${instaladores}" var="instalador"><option value="${instalador.codigo}">${instalador.nome}</option></c:forEach></select>
	Data <input type="text" name="dataInicial"/> <button type="submit">Consultar agenda</button>
</form>
<p:tabela titulo="Instaladores" valor="${instaladores}"/>
<p:tabela titulo="Agenda" valor="${agendas}"/>
