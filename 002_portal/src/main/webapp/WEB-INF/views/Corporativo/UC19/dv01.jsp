<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<h2>Pesquisa de opinião</h2>
<jsp:include page="/RealizarPesquisaOpiniaoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<c:if test="${not empty exibirPesquisa}"><p>Há pesquisa de opinião para responder: ${exibirPesquisa ? 'sim' : 'não'}</p></c:if>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/> <button type="submit">Responder a pesquisa</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/> <button type="submit">Há pesquisa de satisfação?</button>
</form>
<c:if test="${not empty quantidadePesquisa}">
	<p>Pesquisas de satisfação disponíveis: ${quantidadePesquisa}
		<c:if test="${quantidadePesquisa > 0}"><a href="${satellite}&amp;page=Corporativo/UC20/dv01&amp;acao=3&amp;codPesquisa=${codigoPesquisa}">Responder a pesquisa ${codigoPesquisa}</a></c:if></p>
</c:if>
<c:if test="${not empty formulario}">
	<form method="post" action="${pageContext.request.contextPath}/RealizarPesquisaOpiniaoServletHelper">
		<input type="hidden" name="acao" value="3"/>
		<%@ include file="perguntas.jspf" %>
		<button type="submit">Enviar</button>
	</form>
</c:if>
