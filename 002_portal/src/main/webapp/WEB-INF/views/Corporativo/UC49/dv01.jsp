<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Borderô de teste</h2>
<jsp:include page="/TesteLayoutServletHelper"><jsp:param name="acao" value="${empty param.acao ? '2' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<p:tabela titulo="Ordens de serviço disponíveis" valor="${listaOrdensServicoDisponiveis}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	<button type="submit">Submeter borderô de teste</button>
</form>
<p:tabela titulo="Borderô" valor="${bordero}"/>
