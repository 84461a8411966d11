<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<h2>Pesquisa de satisfação</h2>
<jsp:include page="/RealizarPesquisaSatisfacaoAcessoExternoServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<p>${mensagem}</p>
<c:if test="${not empty formulario}">
	<h3>Questionário de ${formulario.tipoPesquisa}</h3>
	<p>Imagens do questionário: ${caminhoImagem}</p>
	<form method="post" action="${pageContext.request.contextPath}/RealizarPesquisaSatisfacaoAcessoExternoServletHelper">
		<input type="hidden" name="acao" value="2"/>
		<input type="hidden" name="cC" value="${codigoCliente}"/>
		<input type="hidden" name="codigoControleQuestionario" value="${param.cP}"/>
		<%@ include file="../UC20/perguntas.jspf" %>
		<button type="submit">Enviar respostas</button>
	</form>
</c:if>
