<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<h2>Pesquisa de satisfação</h2>
<jsp:include page="/RealizarPesquisaSatisfacaoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	Código da pesquisa <input type="text" name="codPesquisa" value="${param.codPesquisa}"/> <button type="submit">Abrir questionário</button>
</form>
<c:choose>
	<c:when test="${param.acao == '3' and not empty formulario}">
		<h3>Questionário de ${formulario.tipoPesquisa}</h3>
		<p>Imagens do questionário: ${caminhoImagem}</p>
		<form method="post" action="${pageContext.request.contextPath}/RealizarPesquisaSatisfacaoServletHelper">
			<input type="hidden" name="acao" value="4"/>
			<input type="hidden" name="codigoControleQuestionario" value="${empty param.codPesquisa ? sessionScope.codControleQuestionario : param.codPesquisa}"/>
			<%@ include file="perguntas.jspf" %>
			<button type="submit">Enviar respostas</button>
		</form>
	</c:when>
	<c:when test="${not empty formulario}">
		<form method="post" action="${pageContext.request.contextPath}/RealizarPesquisaSatisfacaoServletHelper">
			<input type="hidden" name="acao" value="2"/>
			<%@ include file="../UC19/perguntas.jspf" %>
			<button type="submit">Enviar</button>
		</form>
	</c:when>
</c:choose>
